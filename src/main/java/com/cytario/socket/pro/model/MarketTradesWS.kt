package com.cytario.socket.pro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Socket payload of trades; a missing "trades" key decodes as empty.
 */
@Serializable
class MarketTradesWS (

    @SerialName("trades")
    val trades: List<MyTrades> = emptyList(),
)
