/*
 * Places one spot order: it POSTs the request to the v3 orders endpoint with the injected Ktor
 * client. The reply is decoded into an ApiServiceJson around the created order. The request goes
 * in as the body object, so its encoding, headers and base settings come from how the client is
 * set up.
 */
package com.cytario.services.pro.trade.data.remote.networking.api

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.trade.data.remote.networking.model.SpotTradeOrderJsonHolder
import com.cytario.services.pro.trade.domain.entity.SpotTradeOrder
import com.cytario.services.pro.trade.domain.entity.SpotTradeRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Inject

class SpotTradeApiServiceImpl @Inject constructor(private val client: HttpClient) {

    /**
     * Places one spot order; the reply carries the created order.
     */
    suspend fun submitSpotOrder(
        request: SpotTradeRequest
    ): ApiServiceJson<SpotTradeOrder, SpotTradeOrderJsonHolder> =
        client.post("https://pro.exchange.example/api/v3/orders") {
            setBody(request)
        }.body()
}
