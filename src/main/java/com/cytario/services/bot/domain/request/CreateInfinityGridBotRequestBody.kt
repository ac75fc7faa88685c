/*
 * Describes the JSON body for creating an infinity grid bot, and uses kotlinx.serialization to map
 * each property to a snake_case key.
 */
package com.cytario.services.bot.domain.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Prices, amounts, limits and percent are nullable strings. entryPriceFilled is a required
 * integer. Callers may leave out copiedFrom, which then defaults to null.
 */
@Serializable
data class CreateInfinityGridBotRequestBody(

    @SerialName("base_coin_symbol")
    val baseCoinSymbol: String?,

    @SerialName("quote_coin_symbol")
    val quoteCoinSymbol: String?,

    @SerialName("min_price")
    val minPrice: String?,

    @SerialName("amount")
    val amount: String?,

    @SerialName("loss_limit")
    val lossLimit: String?,

    @SerialName("limit_type")
    val limitType: String?,

    @SerialName("percent")
    val percent: String?,

    @SerialName("entry_price_filled")
    val entryPriceFilled: Int,

    @SerialName("entry_price")
    val entryPrice: String?,

    @SerialName("copied_from")
    val copiedFrom: Long? = null
)
