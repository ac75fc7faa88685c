/*
 * Holds one smart-rebalance bot as an immutable serializable record and exposes it through the Bot
 * interface. The constructor carries the stored data, including the asset list and rebalance
 * settings. The members in the class body are computed getters that map Bot's generic display and
 * amount properties onto those fields. Both BigDecimal values use BigDecimalAsStringSerializer,
 * while most other numeric-looking values stay as plain strings.
 */
package com.cytario.services.bot.domain.entity.bots.smart_rebalance

import com.cytario.core.domain.new_base.BigDecimalAsStringSerializer
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import com.cytario.services.bot.domain.entity.bots.Bot
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.BotType
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * botType has a default, so kotlinx.serialization fills in SMART_REBALANCE when it decodes input
 * that omits the field.
 */
@Serializable
data class SmartRebalanceBot(

    override val id: String,
    override val botType: BotType = BotType.SMART_REBALANCE,
    override val active: BotActiveState,
    override val activeTime: String,
    @Serializable(with = BigDecimalAsStringSerializer::class)
    override val profitAmount: BigDecimal,
    @Serializable(with = BigDecimalAsStringSerializer::class)
    override val amount: BigDecimal,
    val baseCoinSymbol: String,
    val quoteCoinSymbol: String,
    val createdAt: String,
    val updatedAt: String,
    val startedAt: String,
    val createdAtJalali: String,
    val updatedAtJalali: String,
    val startedAtJalali: String,
    val message: String,
    val quoteCoinFaSymbol: String,
    val quoteCoinDecimal: String,
    val liveAmount: String,
    val lossLimit: String,
    val profitLimit: String,
    val limitType: BotLimitType,
    val assets: DomainModelList<SmartRebalanceAsset>,
    val assetsType: RebalanceAssetsType,
    val rebalanceCheckType: RebalanceCheckType,
    val rebalancePercent: String,
    val rebalancePeriod: RebalancePeriodTimeType,
    val rebalancePeriodFa: String,
    val assetsInitializeStatus: String,
    val assetsTransferStatus: String?,
    val lastRebalanceCheck: String?,
    val nextRebalanceCheck: String,
    val updateAt: String,
) : Bot, BaseDomainModel {
    /**
     * These overrides have no backing field, so they are recomputed on each access and
     * kotlinx.serialization leaves them out of the encoded form.
     */
    override val title: String get() = quoteCoinSymbol
    override val subtitle: String get() = activeTime
    override val price: BigDecimal get() = profitAmount
    override val range: String get() = baseCoinSymbol
    /**
     * count and title both resolve to quoteCoinSymbol, so they always return the same string.
     */
    override val count: String get() = quoteCoinSymbol
    override val symbol: String get() = createdAtJalali
    override val totalAmount: BigDecimal get() = amount
    override val activeState: BotActiveState get() = active
    override val type: BotType get() = botType
}
