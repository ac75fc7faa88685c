/*
 * Sends the mobile details to the SSO API's password-reset OTP endpoint and returns the raw
 * response, with no connectivity check or error handling, leaving those to
 * passwordResetOtpApiDataResult.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.PasswordResetOtpJson
import com.cytario.services.sso.users.domain.entity.MobileInfo
import com.cytario.services.sso.users.domain.entity.PasswordResetOtp

internal suspend fun SSORemoteDataSourceImpl.sendPasswordResetOtpRequest(
    mobileInfo: MobileInfo
): ApiServiceJson<PasswordResetOtp, PasswordResetOtpJson> {
    return ssoApiService.sendPasswordResetOtp(mobileInfo = mobileInfo)
}
