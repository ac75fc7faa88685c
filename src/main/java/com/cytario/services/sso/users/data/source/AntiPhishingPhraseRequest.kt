/*
 * Wraps the remote anti-phishing phrase lookup as an extension delegating to ssoApiService.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.AntiPhishingPhraseJson
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingPhrase

/**
 * requestKey is forwarded unchanged, without validation here.
 */
internal suspend fun SSORemoteDataSourceImpl.requestAntiPhishingPhrase(
    requestKey: String
): ApiServiceJson<AntiPhishingPhrase, AntiPhishingPhraseJson> = ssoApiService.getAntiPhishingPhrase(requestKey)
