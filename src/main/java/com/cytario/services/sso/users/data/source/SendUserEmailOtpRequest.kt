/*
 * Holds an email address and OTP type and, when invoked, asks the owner's SSO API service to send
 * that email OTP.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.OtpDetailsJson
import com.cytario.services.sso.users.domain.entity.OtpDetails

class SendUserEmailOtpRequest(
    private val owner: SSORemoteDataSourceImpl,
    private val email: String,
    private val otpType: Int
) {
    /**
     * Returns the raw ApiServiceJson and catches nothing, so the caller handles errors.
     */
    suspend operator fun invoke(): ApiServiceJson<OtpDetails, OtpDetailsJson> =
        owner.ssoApiService.sendUserEmailOtp(
            otpType = otpType,
            email = email,
        )
}
