/*
 * Binds a VerifyRegistrationOtp to the SSO data source so the request can be made later. Its
 * invoke has the suspend lambda shape that VerifyRegisterOtpDataResult takes as api.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.ValidationResultJson
import com.cytario.services.sso.users.domain.entity.ValidationResult
import com.cytario.services.sso.users.domain.entity.VerifyRegistrationOtp

internal class VerifyRegisterOtpRequest(
    private val source: SSORemoteDataSourceImpl,
    private val otp: VerifyRegistrationOtp,
) {

    suspend operator fun invoke(): ApiServiceJson<ValidationResult, ValidationResultJson> {
        // Passes the stored otp unchanged to ssoApiService.verifyRegisterOtp on the given source.
        return source.ssoApiService.verifyRegisterOtp(otp)
    }
}
