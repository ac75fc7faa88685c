/*
 * Carries the settings for creating a martingale bot as a serializable request, mapping each
 * multi-word property to a snake_case JSON key through SerialName.
 */
package com.cytario.services.bot.domain.entity.bots.martingle

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Amounts, prices and percentages are kept as strings. Only copiedFrom has a default (null), so it
 * can be left out when decoding. iterationCount is the only non-nullable field and has no default,
 * so it must always be present.
 */
@Serializable
data class CreateMartingaleBotRequest(
    val amount: String?,
    @SerialName("base_coin_symbol")
    val baseCoinSymbol: String?,
    @SerialName("entry_price")
    val entryPrice: String?,
    @SerialName("entry_price_filled")
    val entryPriceFilled: Int?,
    @SerialName("levels_count")
    val levelsCount: Int?,
    @SerialName("limit_type")
    val limitType: String?,
    @SerialName("loss_limit")
    val lossLimit: String?,
    @SerialName("loss_percent")
    val lossPercent: String?,
    @SerialName("profit_percent")
    val profitPercent: String?,
    @SerialName("purchase_factor")
    val purchaseFactor: String?,
    @SerialName("quote_coin_symbol")
    val quoteCoinSymbol: String?,
    @SerialName("copied_from")
    val copiedFrom: Long? = null,
    @SerialName("iteration_count")
    val iterationCount: String,
)
