/*
 * Socket payload decoding the "trades" array into market trades; a missing key gives an empty
 * list.
 */
package com.cytario.socket.pro.model

import com.cytario.pro.markets.data.remote.networking.model.MarketTradeItemJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MarketTradesWS (

    @SerialName("trades")
    val marketTrades: List<MarketTradeItemJson> = emptyList(),
)
