/*
 * Holds one asset's state for the bot given by botId, with initial, live and final values for its
 * percent, amount and quote amount, each kept as a string.
 */
package com.cytario.services.bot.domain.entity.bots.smart_rebalance

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * Every property is a non-null String with no default, so kotlinx decoding fails unless every key
 * is present.
 */
@Serializable
data class SmartRebalanceAsset(
    val botId: String,
    val symbol: String,
    val symbolFa: String,
    val initPercent: String,
    val livePercent: String,
    val finalPercent: String ,
    val initAmount: String,
    val liveAmount: String,
    val finalAmount: String,
    val initAmountQuote: String,
    val liveAmountQuote: String,
    val finalAmountQuote: String,
    val lastPrice: String,
    val logo: String,
    val createdAt: String,
    val updateAt: String
) : BaseDomainModel
