/*
 * Serializable request body that carries the edited loss and profit limits of a smart rebalance
 * bot, using snake_case JSON keys, where only the limit type may be null.
 */
package com.cytario.services.bot.domain.entity.bots.smart_rebalance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditSmartRebalanceBotRequest(
    @SerialName("limit_type")
    val limitType: String?,
    @SerialName("loss_limit")
    val lossLimit: String,
    @SerialName("profit_limit")
    val profitLimit: String
)
