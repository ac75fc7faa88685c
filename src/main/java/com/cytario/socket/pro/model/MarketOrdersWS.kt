/*
 * Socket payload decoding the "orders" array into market orders; a missing key gives an empty
 * list.
 */
package com.cytario.socket.pro.model

import com.cytario.pro.markets.data.remote.networking.model.MarketOrderJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MarketOrdersWS (

    @SerialName("orders")
    val marketOrders: List<MarketOrderJson> = emptyList(),
)
