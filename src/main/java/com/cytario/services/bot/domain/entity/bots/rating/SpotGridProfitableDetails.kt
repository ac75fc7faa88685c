/*
 * Holds a spot grid bot's settings as a serializable value that can be passed wherever
 * BaseDomainModel or ProfitableBotType is expected.
 */
package com.cytario.services.bot.domain.entity.bots.rating

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import kotlinx.serialization.Serializable

/**
 * Only limitType is non-null; the price, limit and level fields may be null, and prices and limits
 * are kept as text.
 */
@Serializable
data class SpotGridProfitableDetails(
    val entryPrice: String?,
    val highestPrice: String?,
    val levelsCount: Int?,
    val limitType: BotLimitType,
    val limitTypeStr: String?,
    val lossLimit: String?,
    val lowestPrice: String?,
    val profitLimit: String?
): BaseDomainModel, ProfitableBotType
