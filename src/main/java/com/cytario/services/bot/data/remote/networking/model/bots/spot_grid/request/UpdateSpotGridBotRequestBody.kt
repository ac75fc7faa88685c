/*
 * Describes the JSON body sent to update a spot grid bot's loss and profit limits, limit type and
 * entry price, with snake_case keys set by SerialName.
 */
package com.cytario.services.bot.data.remote.networking.model.bots.spot_grid.request

import com.cytario.services.bot.data.remote.networking.model.bots.BotLimitTypeJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable but has no default value, so each caller must pass all five, null
 * included.
 */
@Serializable
data class UpdateSpotGridBotRequestBody(
    @SerialName("loss_limit")
    val lossLimit: String?,
    @SerialName("profit_limit")
    val profitLimit: String?,
    @SerialName("limit_type")
    val botLimitTypeJson: BotLimitTypeJson?,
    @SerialName("entry_price_filled")
    val entryPriceFilled: Int?,
    @SerialName("entry_price")
    val entryPrice: String?,
)
