/*
 * Holds an integer for each order type as read from JSON, with the snake_case keys bound to
 * camelCase properties by SerialName.
 */
package com.cytario.pro.markets.data.remote.networking.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketOrderTypesJson(
    val limit: Int?,
    val market: Int?,
    val oco: Int?,
    @SerialName("stop_limit")
    val stopLimit: Int?,
    @SerialName("stop_market")
    val stopMarket: Int?,
    @SerialName("trailing_stop")
    val trailingStop: Int?
)
