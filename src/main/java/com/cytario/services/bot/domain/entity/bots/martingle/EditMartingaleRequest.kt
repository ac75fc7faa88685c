/*
 * Serializable request payload for editing a martingale bot's limit settings, where each
 * SerialName maps a property to its snake_case JSON key.
 */
package com.cytario.services.bot.domain.entity.bots.martingle

import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Loss limit and entry price stay strings, so this class does no numeric parsing.
 */
@Serializable
data class EditMartingaleRequest(
    @SerialName("limit_type") val limitType: BotLimitType,
    @SerialName("loss_limit") val lossLimit: String,
    @SerialName("entry_price") val entryPrice: String,
    @SerialName("entry_price_filled") val entryPriceFilled: EntryPriceFilled,
)
