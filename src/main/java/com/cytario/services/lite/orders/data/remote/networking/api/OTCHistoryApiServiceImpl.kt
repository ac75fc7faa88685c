/*
 * Sends requests to three fixed HTTPS endpoints through an injected Ktor HttpClient and decodes
 * each reply body into an ApiLiteJson wrapper typed by a domain model and its JSON model. The
 * methods keep no state besides the client, so they can be called in any order.
 */
package com.cytario.services.lite.orders.data.remote.networking.api

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilder
import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.orders.data.remote.networking.model.WalletHistoryDetailJson
import com.cytario.services.lite.orders.domain.entity.otc.OrderComment
import com.cytario.services.lite.orders.domain.entity.wallet.WalletHistoryDetail
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import javax.inject.Inject

/**
 * Implements the empty interface without overrides, so callers must hold this concrete type to
 * reach the methods below.
 */
class OTCHistoryApiServiceImpl @Inject constructor (
     private val httpClient: HttpClient
) : OTCHistoryApiService {

    suspend fun getWalletOrderHistoryDetail(
        reasonId: String?,
        reasonType: String?,
        symbol: String?
    ): ApiLiteJson<WalletHistoryDetail, WalletHistoryDetailJson> {
        val urlEndPoint = "https://api.exchange.example/api/v3/wallets/history-details"
        val response = httpClient.get {
            url(urlEndPoint)
            // Ktor skips a parameter whose value is null, so a null argument is left out of the
            // query string rather than sent.
            parameter("reason_id", reasonId)
            parameter("reason_type", reasonType)
            parameter("symbol", symbol)
        }.body<ApiLiteJson<WalletHistoryDetail, WalletHistoryDetailJson>>()
        return response
    }

    suspend fun postOrderComment(comment: OrderComment?): ApiLiteJson<Nothing, NothingJson> {
        val urlEndPoint = "https://api.exchange.example/api/v3/otc-order/comment"
        val response = httpClient.post {
            method = HttpMethod.Post
            url(urlEndPoint)
            // The comment is sent as the body, so how it is encoded depends on the serialization
            // set up on the injected client.
            setBody(comment)
        }.body<ApiLiteJson<Nothing, NothingJson>>()
        return response
    }

    suspend fun cancelWithdrawOrder(orderId: String?): ApiLiteJson<EmptyResponseDomainModel, EmptyResponseJson> {
        // The order id is appended directly after the trailing slash as a path segment, so "42"
        // yields .../cancel-withdraw/42; the cancel is sent as a GET.
        val urlEndPoint = "https://api.exchange.example/api/v3/wallets/cancel-withdraw/"
        val response = httpClient.get(
            createHttpRequestBuilder(urlEndPoint + orderId)
        ).body<ApiLiteJson<EmptyResponseDomainModel, EmptyResponseJson>>()
        return response
    }

    companion object
}
