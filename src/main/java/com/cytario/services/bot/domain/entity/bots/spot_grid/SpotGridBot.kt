package com.cytario.services.bot.domain.entity.bots.spot_grid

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
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * Domain entity representing a Spot Grid Bot.
 *
 * Contains all business fields required by the domain layer.
 * Uses [BigDecimal] for monetary values to maintain precision.
 *
 */
@Serializable
data class SpotGridBot(
    override val id: String,

    override val botType: BotType = BotType.SPOT_GRID,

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

    val levelsCount: String?,
    val limitType: BotLimitType,
    val profitLimit: String?,
    val lossLimit: String?,

    @Serializable(with = BigDecimalAsStringSerializer::class)
    val entryPrice: BigDecimal?,

    @Serializable(with = BigDecimalAsStringSerializer::class)
    val highestPrice: BigDecimal,

    @Serializable(with = BigDecimalAsStringSerializer::class)
    val lowestPrice: BigDecimal,

    val entryPriceFilled: EntryPriceFilled,
    val entryPriceReached: BotEntryPriceReached,

    val quoteCoinScale: Int? = 0,

    ) : Bot, BaseDomainModel {

    override val range: String get() = baseCoinSymbol
    override val count: String get() = quoteCoinSymbol
    override val symbol: String get() = createdAtJalali

    /**
     * Whether this bot currently has profit.
     */
    val hasProfit: Boolean =
        profitAmount isGreaterThan BigDecimal.ZERO

    /**
     * Formatted price range of the grid, as "lowest - highest".
     */
    val amountPeriod: String =
        "${lowestPrice.toPlainString().formatWithGrouping().truncateDecimals(0)} - ${highestPrice.toPlainString().formatWithGrouping().truncateDecimals(0)}"
}
