/*
 * Describes the body sent to update an infinity grid bot, with nullable fields mapped to
 * snake_case JSON keys.
 */
package com.cytario.services.bot.data.remote.networking.model.bots.infinity_grid.request

import com.cytario.services.bot.data.remote.networking.model.bots.BotLimitTypeJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Loss limit and entry price travel as strings, while entry_price_filled is sent as an Int.
 */
@Serializable
data class UpdateInfinityGridBotRequestBody(
    @SerialName("loss_limit")
    val lossLimit: String?,

    @SerialName("limit_type")
    val limitTypeJson: BotLimitTypeJson?,

    @SerialName("entry_price_filled")
    val entryPriceFilled: Int?,

    @SerialName("entry_price")
    val entryPrice: String?
)
