package com.cytario.services.club.data.core.club.remote.networking.api

import com.cytario.data.remote.network.addParameters
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.LuckWheelPrizeResponseJson
import com.cytario.services.club.data.core.club.remote.networking.model.MissionScoreListResponseJson
import com.cytario.services.club.domain.club.entities.LuckWheelPrizeResponse
import com.cytario.services.club.domain.club.entities.MissionScoreListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url

class ClubApiServiceImpl : ClubApiService {

    /**
     * Must be assigned before either request runs; reading a lateinit property that was never set
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var httpClient: HttpClient

    /**
     * The response body is deserialized into the wrapper typed with both the domain entity and its
     * JSON model, so the JSON shape must match MissionScoreListResponseJson.
     */
    override suspend fun getMissionScoresList(): ApiServiceJson<MissionScoreListResponse, MissionScoreListResponseJson> {
        return httpClient.get {
            url("https://club-app.example/api/missions/null/scores")
        }.body()
    }

    override suspend fun doLuckWheel(): ApiServiceJson<LuckWheelPrizeResponse, LuckWheelPrizeResponseJson> {
        val params: Map<String, Any?>? = mapOf("luck_wheel_id" to null)
        return httpClient.post {
            url("https://club-app.example/api/lucky-wheel")
            // Sends Unit as the request body, so the request carries no payload of its own.
            setBody(Unit)
            if (params != null) {
                // The luck wheel id travels through addParameters rather than the body.
                addParameters(params)
            }
        }.body()
    }

}
