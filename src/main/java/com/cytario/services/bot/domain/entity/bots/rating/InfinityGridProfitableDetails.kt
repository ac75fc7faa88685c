/*
 * Serializable rating details for a profitable infinity-grid bot, usable as both BaseDomainModel
 * and ProfitableBotType.
 */
package com.cytario.services.bot.domain.entity.bots.rating

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.bot.domain.entity.bots.BotLimitType

import kotlinx.serialization.Serializable

/**
 * Every field except limitType is nullable, and with no SerialName the property names are the
 * keys.
 */
@Serializable
data class InfinityGridProfitableDetails(
    val entryPrice: String?,
    val limitType: BotLimitType,
    val limitTypeStr: String?,
    val lossLimit: String?,
    val minPrice: String?,
    val percent: String?,
) : BaseDomainModel, ProfitableBotType
