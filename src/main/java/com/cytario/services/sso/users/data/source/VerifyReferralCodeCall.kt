/*
 * Binds a referral code to the SSO service so that the verification request runs later, when the
 * instance is called; its invoke has the return type that safeApiCall expects from its api lambda.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.services.sso.users.data.remote.networking.model.ValidationResultJson
import com.cytario.services.sso.users.domain.entity.ValidationResult

internal class VerifyReferralCodeCall(
    private val apiService: SSOApiServiceImpl,
    private val referralCode: String
) {
    suspend operator fun invoke(): ApiServiceJson<ValidationResult, ValidationResultJson> =
        apiService.verifyReferralCode(referralCode)
}
