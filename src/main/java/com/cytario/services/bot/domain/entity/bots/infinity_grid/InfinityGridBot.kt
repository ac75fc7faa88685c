/*
 * Holds one infinity-grid bot as a serializable data class and exposes its constructor fields
 * through the Bot interface's properties. Those interface properties are getters that read a field
 * on every access, while hasProfit and minPriceString are computed once when an instance is built.
 */
package com.cytario.services.bot.domain.entity.bots.infinity_grid

import com.cytario.core.domain.new_base.BigDecimalAsStringSerializer
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.bot.domain.entity.bots.Bot
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.services.bot.domain.entity.bots.BotEntryPriceReached
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.truncateDecimals
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * The BigDecimal fields use BigDecimalAsStringSerializer; entryPrice and quoteCoinScale may be
 * null, and botType defaults to INFINITY_GRID when not supplied.
 */
@Serializable
data class InfinityGridBot constructor(
    override val id: String,
    override val botType: BotType = BotType.INFINITY_GRID,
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
    val activationUrl: String,
    val deactivationUrl: String,
    val assetsInitializeStatus: String,
    val assetsTransferStatus: String,
    val baseCoinLogo: String?,
    val baseCoinFaSymbol: String?,
    val quoteCoinFaSymbol: String?,
    val limitType: BotLimitType,
    val lossLimit: String?,
    val percent: String?,
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val entryPrice: BigDecimal?,
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val minPrice: BigDecimal,
    val entryPriceFilled: EntryPriceFilled,
    val entryPriceReached: BotEntryPriceReached,
    val quoteCoinScale: Int? = 0
) : Bot, BaseDomainModel {

    /**
     * The overrides from here down to symbol store nothing of their own, so they always reflect
     * the current constructor values, including after copy().
     */
    override val subtitle: String
        get() = activeTime

    override val count: String
        get() = quoteCoinSymbol

    override val price: BigDecimal
        get() = profitAmount

    override val activeState: BotActiveState
        get() = active

    override val type: BotType
        get() = botType

    override val totalAmount: BigDecimal
        get() = amount

    override val range: String
        get() = baseCoinSymbol

    override val symbol: String
        get() = createdAtJalali
    /**
     * Being a body property, this is not part of the data class equals, hashCode or toString;
     * copy() recomputes it from the new profitAmount.
     */
    val hasProfit: Boolean = profitAmount isGreaterThan BigDecimal.ZERO
    /**
     * toPlainString avoids exponent form (1E+3 becomes "1000") before the string helpers truncate
     * decimals and add grouping.
     */
    val minPriceString: String = minPrice.toPlainString().truncateDecimals(0).formatWithGrouping()
}
