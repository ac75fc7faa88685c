/*
 * Fetches the smart authorization speech text from ssoApiService, returning the ApiServiceJson
 * envelope whose data field speechTextApiDataResult reads.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.SmartAuthorizationSpeechTextJson
import com.cytario.services.sso.users.domain.entity.SmartAuthorizationSpeechText

internal suspend fun SSORemoteDataSourceImpl.speechTextApiCall(): ApiServiceJson<SmartAuthorizationSpeechText, SmartAuthorizationSpeechTextJson> =
    ssoApiService.getSmartAuthorizationSpeechText()
