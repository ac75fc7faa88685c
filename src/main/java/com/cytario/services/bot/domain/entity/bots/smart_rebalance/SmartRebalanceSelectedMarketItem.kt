/*
 * Pairs a market symbol with a percent and an amount, either of which may be null.
 */
package com.cytario.services.bot.domain.entity.bots.smart_rebalance

import kotlinx.serialization.Serializable

@Serializable
data class SmartRebalanceSelectedMarketItem(
    val symbol: String ,
    val percent: String? ,
    val amount: String?
)
