package com.cytario.services.sso.users.data.remote.networking.api

import com.cytario.data.remote.network.setQueryParams
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.BaseResponse
import com.cytario.services.sso.users.data.remote.networking.model.SmartAuthorizationSpeechTextJson
import com.cytario.services.sso.users.data.remote.networking.model.SmartAuthorizationStatusJson
import com.cytario.services.sso.users.data.remote.networking.model.TempTokenJson
import com.cytario.services.sso.users.data.remote.networking.model.phone_call.PhoneCallDataJson
import com.cytario.services.sso.users.data.remote.networking.model.phone_call.PhoneCallDateDetailsJson
import com.cytario.services.sso.users.data.remote.networking.model.referral.ReferralInfoJson
import com.cytario.services.sso.users.domain.entity.SmartAuthorizationSpeechText
import com.cytario.services.sso.users.domain.entity.SmartAuthorizationStatus
import com.cytario.services.sso.users.domain.entity.TempToken
import com.cytario.services.sso.users.domain.entity.phone_call.PhoneCallData
import com.cytario.services.sso.users.domain.entity.referral.ReferralInfo
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * All endpoints use absolute URLs, so any base URL set on the client does not apply.
 */
internal class SSOApiServiceImpl(
    private val client: HttpClient,
    private val json: Json,
) : SSOApiService {

    override suspend fun getReferralInfo(
        page:           Int,
        perPage:        Int,
        withPagination: Boolean
    ): ApiServiceJson<ReferralInfo, ReferralInfoJson> =
        client.get("https://accounts.service.example/api/v2/users/referrals/") {
            setQueryParams(
                queryParam = buildMap<String, Any> {
                    // With pagination off, the map stays empty and no paging parameters are sent,
                    // so page and perPage are ignored.
                    if (withPagination) {
                        // The flag is sent as the string "1"; page and per_page go as the given
                        // integers, e.g. page=2, per_page=20.
                        this["with_pagination"]   = "1"
                        this["page"]              = page
                        this["per_page"] = perPage
                    }
                }
            )
        }.body()

    override suspend fun getSmartAuthorizationSpeechText(
    ): ApiServiceJson<SmartAuthorizationSpeechText, SmartAuthorizationSpeechTextJson> =
        client.get("https://accounts.service.example/api/v2/users/verification/smart/asr-text").body()

    override suspend fun getSmartAuthorizationStatus(
    ): ApiServiceJson<SmartAuthorizationStatus, SmartAuthorizationStatusJson> =
        client.get("https://accounts.service.example/api/v2/users/verification/smart/is-enabled").body()

    /**
     * Decodes the payload as a loose JSON map, so a missing "message" or "time_slots" key gives a
     * null field rather than a failed body decode.
     */
    override suspend fun getSupportCallTimes(): ApiServiceJson<PhoneCallData, PhoneCallDataJson> {
        val response = client.get("https://accounts.service.example/api/v2/users/profile/support-calls-times")
            .body<BaseResponse<Map<String, JsonElement>?>>()

        // A null data object, a missing key or a JSON null all give a null message; each field is
        // decoded on its own.
        val message = response.data?.get("message")?.let {
            json.decodeFromJsonElement(
                deserializer = String.serializer().nullable,
                element = it
            )
        }
        // Keys of time_slots stay strings; each value must match PhoneCallDateDetailsJson, or the
        // whole call throws.
        val timeSlots = response.data?.get("time_slots")?.let {
            json.decodeFromJsonElement(
                deserializer = MapSerializer(
                    keySerializer = String.serializer(),
                    valueSerializer = PhoneCallDateDetailsJson.serializer()
                ).nullable,
                element = it
            )
        }

        // The envelope's success, status code and error pass through unchanged; only data is
        // rebuilt, always non-null even when both fields are null.
        return ApiServiceJson(
            success    = response.success,
            statusCode = response.statusCode,
            error      = response.error,
            data       = PhoneCallDataJson(
                message   = message,
                timeSlots = timeSlots
            )
        )
    }

    /**
     * The request carries no payload of its own; only the URL and method define it.
     */
    override suspend fun getTempToken(
    ): ApiServiceJson<TempToken, TempTokenJson> =
        client.post {
            method = HttpMethod.Post
            url("https://accounts.service.example/api/v2/users/token/generate")
            // Re-applies the builder's current body, which also resets its body type
            setBody(body)
        }.body()

    companion object

}
