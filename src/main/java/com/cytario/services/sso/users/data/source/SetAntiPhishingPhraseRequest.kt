/*
 * Builds the anti-phishing phrase request by mapping the four caller values onto the SSO API
 * service's named parameters.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.AntiPhishingPhraseJson
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingPhrase

internal suspend fun SSORemoteDataSourceImpl.setAntiPhishingPhraseRequest(
    phrase: String,
    nonce: String,
    clientId: String,
    deviceId: String
): ApiServiceJson<AntiPhishingPhrase, AntiPhishingPhraseJson> =
    ssoApiService.setAntiPhishingPhrase(
        antiPhishingPhrase = phrase,
        nonce = nonce,
        clientId = clientId,
        clientType = "98",
        deviceId = deviceId,
    )
