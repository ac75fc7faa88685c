/*
 * Serializable payload for submitting a margin order; every value is a string under a snake_case
 * key, and take-profit and stop-loss may be null.
 */
package com.cytario.services.pro.margin.domain.entity.requests

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding rejects input that lacks "type", despite its "0" default.
 */
@Serializable
data class SubmitMarginOrderRequest(
    @SerialName("base_coin_symbol")
    val baseCoinSymbol: String,

    @SerialName("quote_coin_symbol")
    val quoteCoinSymbol: String,

    @SerialName("side")
    val side: String,

    @Required
    @SerialName("type")
    val type: String = "0",

    @SerialName("price")
    val price: String,

    @SerialName("amount")
    val amount: String,

    @SerialName("leverage")
    val leverage: String,

    @SerialName("take_profit")
    val takeProfit: String?,

    @SerialName("stop_loss")
    val stopLoss: String?
)
