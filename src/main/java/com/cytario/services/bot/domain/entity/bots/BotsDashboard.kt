package com.cytario.services.bot.domain.entity.bots

import com.cytario.core.domain.new_base.BigDecimalAsStringSerializer
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * Dashboard totals for the four bot types, each with a title, a percentage and a display amount.
 * The BigDecimal totals go through BigDecimalAsStringSerializer, which converts them to and from
 * strings.
 */
@Serializable
data class BotsDashboard(
    val activeBotsCount: Int?,
    val botsProfitList: List<BotsProfit>?,
    val isSpotGridActive: Boolean,
    val isMartingaleActive: Boolean,
    val isSmartReBalanceActive: Boolean,
    val isInfinityGridActive: Boolean,
    val spotGridPortionTitle: String,
    val spotGridPortionPercentage: Float,
    val spotGridPortionAmount: String,
    val infinityGridPortionTitle: String,
    val infinityGradePortionPercentage: Float,
    val infinityGridPortionAmount: String,
    val martingalePortionTitle: String,
    val martingalePortionPercentage: Float,
    val martingalePortionAmount: String,
    val smartReBalancePortionTitle: String,
    val smartRebalancePortionPercentage: Float,
    val smartReBalancePortionAmount: String,
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val total: BigDecimal?,
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val totalBtc: BigDecimal?,
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val totalProfit: BigDecimal?,
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val totalUsdt: BigDecimal?,
    val transactionsFee: Float?
) : BaseDomainModel
