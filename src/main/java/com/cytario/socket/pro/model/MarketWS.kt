package com.cytario.socket.pro.model

import com.cytario.pro.markets.data.remote.networking.model.MarketListItemJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Socket payload carrying a single market list item.
 */
@Serializable
data class MarketWS(

    @SerialName("market")
    val market: MarketListItemJson,
)
