/*
 * Request body for placing a spot order, serialized under snake_case keys.
 */
package com.cytario.services.pro.trade.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kotlin names differ from wire names: categoryType is sent as "type" and type as "side".
 * stopPrice and triggerPrice default to null, and the other strings default to empty.
 */
@Serializable
data class SpotTradeRequest(
    val amount: String? = "",
    @SerialName("base_coin_symbol") val baseCoinSymbol: String? = "",
    @SerialName("type") val categoryType: Int?,
    val price: String? = "",
    @SerialName("quote_coin_symbol") val quoteCoinSymbol: String? = "",
    val delta: String? = "",
    @SerialName("stop_price") val stopPrice: String? = null,
    @SerialName("trigger_price") val triggerPrice: String? = null,
    @SerialName("side") val type: Int?
)
