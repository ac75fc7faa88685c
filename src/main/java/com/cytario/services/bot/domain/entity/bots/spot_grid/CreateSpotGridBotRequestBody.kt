/*
 * Carries the JSON request for creating a spot grid bot, mapping snake_case keys onto properties,
 * with prices, amounts and limits kept as strings.
 */
package com.cytario.services.bot.domain.entity.bots.spot_grid

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings every key except copied_from must appear, though it may be null.
 * Only copiedFrom has a default, so it alone can be omitted.
 */
@Serializable
data class CreateSpotGridBotRequestBody(
    @SerialName("base_coin_symbol")
    val baseCoinSymbol: String?,
    @SerialName("quote_coin_symbol")
    val quoteCoinSymbol: String?,

    @SerialName("lowest_price")
    val lowestPrice: String?,
    @SerialName("highest_price")
    val highestPrice: String?,
    @SerialName("amount")
    val amount: String?,
    @SerialName("loss_limit")
    val lossLimit: String?,
    @SerialName("profit_limit")
    val profitLimit: String?,
    @SerialName("limit_type")
    val botLimitType: String?,
    @SerialName("levels_count")

    val levelsCount: Int?,

    @SerialName("entry_price_filled")
    val entryPriceFilled: Int?,
    @SerialName("entry_price")
    val entryPrice: String?,

    @SerialName("copied_from")
    val copiedFrom: Long? = null
)
