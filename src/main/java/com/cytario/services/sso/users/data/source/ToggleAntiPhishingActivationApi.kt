/*
 * Sends an anti-phishing toggle to the SSO API service with the phone number, the wanted active
 * state, an optional phrase and an optional verification code, and returns the parsed JSON
 * wrapper.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.AntiPhishingPhraseJson
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingPhrase

internal suspend fun SSORemoteDataSourceImpl.toggleAntiPhishingActivationApi(
    phoneNumber: String, isActive: Boolean, antiPhishingPhrase: String?, verificationCode: String?
): ApiServiceJson<AntiPhishingPhrase, AntiPhishingPhraseJson> {
    // The country calling code is fixed to "98" here instead of being a parameter.
    return ssoApiService.toggleAntiPhishingActivation(
        phoneNumber = phoneNumber,
        isAntiPhishingPhraseActive = isActive,
        antiPhishingPhrase = antiPhishingPhrase,
        countryCallingCode = "98",
        verificationCode = verificationCode,
    )
}
