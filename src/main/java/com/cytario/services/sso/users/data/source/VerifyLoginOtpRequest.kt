/*
 * Wraps the login OTP verification call in a suspend lambda so the request is only sent when
 * invoked, matching the api parameter of verifyLoginOtpDataResult.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.TwoFactorAuthenticationJson
import com.cytario.services.sso.users.domain.entity.TwoFactorAuthentication
import com.cytario.services.sso.users.domain.entity.VerifyLoginOtp

internal fun SSORemoteDataSourceImpl.verifyLoginOtpRequest(
    otp: VerifyLoginOtp
): suspend () -> ApiServiceJson<TwoFactorAuthentication, TwoFactorAuthenticationJson> = {
    ssoApiService.verifyLoginOtp(otp)
}
