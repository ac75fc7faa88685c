/*
 * Wraps three internal-transfer calls as suspend functions over an injected Ktor client: a
 * mobile-number check, a per-symbol data fetch and a transfer submission. Each sends one request
 * to a fixed absolute URL and reads the reply with body(), whose target type comes from the
 * declared return type. Each result therefore arrives as ApiLiteJson, parameterised by a domain
 * entity and its JSON model.
 */
package com.cytario.services.lite.internalTransfer.data.remote.networking.api

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.internalTransfer.data.remote.networking.model.CheckUserMobileJson
import com.cytario.services.lite.internalTransfer.data.remote.networking.model.CheckUserMobileRequest
import com.cytario.services.lite.internalTransfer.data.remote.networking.model.InternalTransferDataJson
import com.cytario.services.lite.internalTransfer.data.remote.networking.model.SubmitInternalTransferResultJson
import com.cytario.services.lite.internalTransfer.domain.entity.CheckUserMobile
import com.cytario.services.lite.internalTransfer.domain.entity.InternalTransferData
import com.cytario.services.lite.internalTransfer.domain.entity.SubmitInternalTransferRequest
import com.cytario.services.lite.internalTransfer.domain.entity.SubmitInternalTransferResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Inject

/**
 * The client's serialization and error handling are set wherever Hilt provides it.
 */
class InternalTransferApiServiceImpl @Inject constructor(private val httpClient: HttpClient) : InternalTransferApiService
{
    suspend fun checkUserMobile(mobile: String): ApiLiteJson<CheckUserMobile, CheckUserMobileJson>
    {
        return httpClient.post("https://api.exchange.example/api/v3/internal-transfer/check-user") {
            // The mobile is wrapped in CheckUserMobileRequest rather than sent raw, so the body is
            // that object as the client converts it.
            setBody(CheckUserMobileRequest(mobile))
        }.body()
    }

    suspend fun getInternalTransferData(symbol: String): ApiLiteJson<InternalTransferData, InternalTransferDataJson>
    {
        return httpClient.get("https://api.exchange.example/api/v3/internal-transfer") {
            // For symbol "BTC" the request goes to the same path with ?symbol=BTC appended, and
            // Ktor URL-encodes the value.
            parameter("symbol", symbol)
        }.body()
    }

    suspend fun submitInternalTransfer(request: SubmitInternalTransferRequest): ApiLiteJson<SubmitInternalTransferResult, SubmitInternalTransferResultJson>
    {
        // Uses the same path as the GET above, so only the POST method separates submitting from
        // fetching.
        return httpClient.post("https://api.exchange.example/api/v3/internal-transfer") {
            setBody(request)
        }.body()
    }

}
