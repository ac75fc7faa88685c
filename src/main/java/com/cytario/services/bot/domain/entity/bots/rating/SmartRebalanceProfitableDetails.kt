package com.cytario.services.bot.domain.entity.bots.rating

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceCheckType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType
import kotlinx.serialization.Serializable

/**
 * Also a ProfitableBotType itself, the detail of a copied smart rebalance bot. Each enum is
 * required, while its Str counterpart may be null. Limits and percent stay strings here, never
 * parsed.
 */
@Serializable
data class SmartRebalanceProfitableDetails(
    val profitableBotAssets: List<ProfitableBotAsset>,
    val limitType: BotLimitType,
    val limitTypeStr: String?,
    val lossLimit: String?,
    val profitLimit: String?,
    val quoteCoinSymbol: String?,
    val rebalanceCheckType: RebalanceCheckType,
    val rebalanceCheckTypeStr: String?,
    val rebalancePercent: String?,
    val rebalancePeriod: RebalancePeriodTimeType,
    val rebalancePeriodStr: String?,
) : BaseDomainModel, ProfitableBotType
