/*
 * Holds one martingale bot as an immutable, serializable record that implements the Bot and
 * BaseDomainModel contracts. All stored state comes through the constructor. The class body adds
 * only values derived from that state: hasProfit and the profit label are computed once at
 * construction, and range, count and symbol are getters that read other properties. equals,
 * hashCode and toString are written by hand over the same set of constructor properties, so a new
 * property has to be added to all three.
 */
package com.cytario.services.bot.domain.entity.bots.martingle

import com.cytario.core.domain.new_base.BigDecimalAsStringSerializer
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.bot.domain.entity.bots.Bot
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.services.bot.domain.entity.bots.BotEntryPriceReached
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled
import com.cytario.util.common.ext.isGreaterOrEqual
import com.cytario.util.common.ext.isNumericallyEqual
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * The two BigDecimal amounts are encoded as strings through BigDecimalAsStringSerializer. Most
 * other numeric settings, such as levelsCount, lossPercent and iterationCount, are kept as plain
 * or nullable strings and are never parsed here. Because botType has a default,
 * kotlinx.serialization fills in MARTINGALE when that key is absent from the input.
 */
@Serializable
class MartingaleBot(
    override val id: String,
    override val botType: BotType = BotType.MARTINGALE,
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
    val baseCoinLogo: String?,
    val baseCoinFaSymbol: String?,
    val quoteCoinFaSymbol: String?,

    val levelsCount: String?,
    val lossPercent: String?,
    val liveAmount: String?,
    val profitPercent: String?,
    val purchaseFactor: String?,
    val lossLimit: String?,
    val limitType: BotLimitType,
    val entryPrice: String?,

    val entryPriceFilled: EntryPriceFilled,
    val entryPriceReached: BotEntryPriceReached,
    val iterationCount: String,
    val iterationsDone: String,

) : Bot, BaseDomainModel {

    /**
     * These three overrides have no backing field, so kotlinx.serialization does not encode them.
     * They also always reflect the current baseCoinSymbol, quoteCoinSymbol and createdAtJalali.
     */
    override val range: String get() = baseCoinSymbol
    override val count: String get() = quoteCoinSymbol
    override val symbol: String get() = createdAtJalali

    /**
     * Zero counts as having profit here. The profit label below checks for zero first, so it still
     * shows no sign for zero. Worked examples with quote symbol "ABC": 12.5 gives "≈ +12.5 ABC",
     * -3 gives "≈ -3 ABC" because toPlainString keeps the minus sign, and zero gives "≈ 0 ABC".
     * toPlainString never uses exponent notation and keeps the scale, so 12.50 prints as "12.50".
     */
    val hasProfit = profitAmount isGreaterOrEqual BigDecimal.ZERO

    // Approximate profit label; a "+" sign is shown only for a non-zero profit
    val profit: String = "≈ " +
            (if (profitAmount.isNumericallyEqual(BigDecimal.ZERO)) ""
            else if (hasProfit) "+"
            else "") +
                    profitAmount.toPlainString() + " " +
                    quoteCoinSymbol

    /**
     * Two bots are equal only when every constructor property matches. The derived values are left
     * out because they follow from these properties. profitAmount and amount use
     * BigDecimal.equals, which also compares scale, so 1.0 and 1.00 make two bots unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MartingaleBot) return false

        // The id is compared first, so bots with different ids are rejected before the remaining
        // fields are checked.
        if (id != other.id) return false
        if (botType != other.botType) return false
        if (active != other.active) return false
        if (activeTime != other.activeTime) return false
        if (profitAmount != other.profitAmount) return false
        if (amount != other.amount) return false
        if (baseCoinSymbol != other.baseCoinSymbol) return false
        if (quoteCoinSymbol != other.quoteCoinSymbol) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (startedAt != other.startedAt) return false
        if (createdAtJalali != other.createdAtJalali) return false
        if (updatedAtJalali != other.updatedAtJalali) return false
        if (startedAtJalali != other.startedAtJalali) return false
        if (baseCoinLogo != other.baseCoinLogo) return false
        if (baseCoinFaSymbol != other.baseCoinFaSymbol) return false
        if (quoteCoinFaSymbol != other.quoteCoinFaSymbol) return false
        if (levelsCount != other.levelsCount) return false
        if (lossPercent != other.lossPercent) return false
        if (liveAmount != other.liveAmount) return false
        if (profitPercent != other.profitPercent) return false
        if (purchaseFactor != other.purchaseFactor) return false
        if (lossLimit != other.lossLimit) return false
        if (limitType != other.limitType) return false
        if (entryPrice != other.entryPrice) return false
        if (entryPriceFilled != other.entryPriceFilled) return false
        if (entryPriceReached != other.entryPriceReached) return false
        if (iterationCount != other.iterationCount) return false
        if (iterationsDone != other.iterationsDone) return false

        return true
    }

    /**
     * This must stay consistent with equals: it covers the same properties, and equal bots must
     * produce equal hashes. Null nullable fields contribute 0. BigDecimal.hashCode depends on
     * scale in the same way BigDecimal.equals does, which keeps the two in step.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + botType.hashCode()
        result = 31 * result + active.hashCode()
        result = 31 * result + activeTime.hashCode()
        result = 31 * result + profitAmount.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + baseCoinSymbol.hashCode()
        result = 31 * result + quoteCoinSymbol.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + startedAt.hashCode()
        result = 31 * result + createdAtJalali.hashCode()
        result = 31 * result + updatedAtJalali.hashCode()
        result = 31 * result + startedAtJalali.hashCode()
        result = 31 * result + (baseCoinLogo?.hashCode() ?: 0)
        result = 31 * result + (baseCoinFaSymbol?.hashCode() ?: 0)
        result = 31 * result + (quoteCoinFaSymbol?.hashCode() ?: 0)
        result = 31 * result + (levelsCount?.hashCode() ?: 0)
        result = 31 * result + (lossPercent?.hashCode() ?: 0)
        result = 31 * result + (liveAmount?.hashCode() ?: 0)
        result = 31 * result + (profitPercent?.hashCode() ?: 0)
        result = 31 * result + (purchaseFactor?.hashCode() ?: 0)
        result = 31 * result + (lossLimit?.hashCode() ?: 0)
        result = 31 * result + limitType.hashCode()
        result = 31 * result + (entryPrice?.hashCode() ?: 0)
        result = 31 * result + entryPriceFilled.hashCode()
        result = 31 * result + entryPriceReached.hashCode()
        result = 31 * result + iterationCount.hashCode()
        result = 31 * result + iterationsDone.hashCode()
        return result
    }

    /**
     * Every constructor property is printed, and the derived values are omitted. Null fields print
     * as "null". The amounts use BigDecimal.toString, which can switch to exponent notation,
     * unlike the plain-string profit label.
     */
    override fun toString(): String {
        return "MartingaleBot(id=$id, " +
                "botType=$botType, " +
                "active=$active, " +
                "activeTime=$activeTime, " +
                "profitAmount=$profitAmount, " +
                "amount=$amount, " +
                "baseCoinSymbol=$baseCoinSymbol, " +
                "quoteCoinSymbol=$quoteCoinSymbol, " +
                "createdAt=$createdAt, " +
                "updatedAt=$updatedAt, " +
                "startedAt=$startedAt, " +
                "createdAtJalali=$createdAtJalali, " +
                "updatedAtJalali=$updatedAtJalali, " +
                "startedAtJalali=$startedAtJalali, " +
                "baseCoinLogo=$baseCoinLogo, " +
                "baseCoinFaSymbol=$baseCoinFaSymbol, " +
                "quoteCoinFaSymbol=$quoteCoinFaSymbol, " +
                "levelsCount=$levelsCount, " +
                "lossPercent=$lossPercent, " +
                "liveAmount=$liveAmount, " +
                "profitPercent=$profitPercent, " +
                "purchaseFactor=$purchaseFactor, " +
                "lossLimit=$lossLimit, " +
                "limitType=$limitType, " +
                "entryPrice=$entryPrice, " +
                "entryPriceFilled=$entryPriceFilled, " +
                "entryPriceReached=$entryPriceReached, " +
                "iterationCount=$iterationCount, " +
                "iterationsDone=$iterationsDone)"
    }

}
