/*
 * Fetches the chat settings over HTTP through an injected Ktor client and returns the decoded
 * response as an ApiServiceJson typed on ChatSettings and ChatSettingsJson.
 */
package com.cytario.services.support.chat.data.remote.networking.api

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.support.chat.data.remote.networking.model.ChatSettingsJson
import com.cytario.services.support.chat.domain.entity.ChatSettings
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import javax.inject.Inject

class ChatApiServiceImpl @Inject constructor(
    private val httpClient: HttpClient,
) : ChatApiService {
    /**
     * Ktor chooses the body type from the declared return type, so connection or decoding failures
     * surface as exceptions from this suspend call.
     */
    suspend fun getChatSettings(): ApiServiceJson<ChatSettings, ChatSettingsJson> {
        return httpClient.get("https://chat-api.example/api/v1/settings").body()
    }

    companion object
}
