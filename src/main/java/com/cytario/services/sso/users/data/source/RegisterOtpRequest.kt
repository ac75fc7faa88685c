/*
 * Sends the mobile details to the SSO API's register-OTP endpoint and returns the raw response
 * wrapper, matching the api lambda type registerOtpApiDataResult accepts.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.OtpDetailsJson
import com.cytario.services.sso.users.domain.entity.MobileInfo
import com.cytario.services.sso.users.domain.entity.OtpDetails

internal suspend fun SSORemoteDataSourceImpl.sendRegisterOtpRequest(
    mobileInfo: MobileInfo
): ApiServiceJson<OtpDetails, OtpDetailsJson> {
    return ssoApiService.sendRegisterOtp(mobileInfo = mobileInfo)
}
