package com.cytario.services.bot.data.remote.networking.model.bots.rating

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.rating.SmartRebalanceProfitableDetails
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceCheckType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.ArrayList

/**
 * Each serial name binds a property to a snake_case key. The fields ending in Str carry the
 * readable label that accompanies each coded value, and they are never parsed.
 */
@Serializable
class SmartRebalanceProfitableDetailsJson(
    @SerialName("assets")
    val profitableBotAssets: ArrayList<ProfitableBotAssetJson>?,
    @SerialName("limit_type")
    val limitType: String?,
    @SerialName("limit_type_str")
    val limitTypeStr: String?,
    @SerialName("loss_limit")
    val lossLimit: String?,
    @SerialName("profit_limit")
    val profitLimit: String?,
    @SerialName("quote_coin_symbol")
    val quoteCoinSymbol: String?,
    @SerialName("rebalance_check_type")
    val rebalanceCheckType: String?,
    @SerialName("rebalance_check_type_str")
    val rebalanceCheckTypeStr: String?,
    @SerialName("rebalance_percent")
    val rebalancePercent: String?,
    @SerialName("rebalance_period")
    val rebalancePeriod: String?,
    @SerialName("rebalance_period_str")
    val rebalancePeriodStr: String?,
) : BaseJson<SmartRebalanceProfitableDetails> {

    /**
     * A raw code becomes an enum by exact, case-sensitive comparison with each entry's value. A
     * code that matches no entry falls back to NO_SET instead of throwing, so unknown values still
     * yield a domain object. A null rebalancePeriod is compared as an empty string. Amounts such
     * as lossLimit and rebalancePercent stay as strings.
     */
    override fun toDomainModel(): SmartRebalanceProfitableDetails  {
        // The arguments are positional, so their order must follow the
        // SmartRebalanceProfitableDetails constructor. A null asset list becomes an empty list.
        return SmartRebalanceProfitableDetails(
            profitableBotAssets?.toDomainModelList() ?: emptyList(),
            // a missing limit type is looked up as the text "null"
            BotLimitType.fromKey(limitType.toString()),
            limitTypeStr,
            lossLimit,
            profitLimit,
            quoteCoinSymbol,
            RebalanceCheckType.entries.find { it.value == rebalanceCheckType } ?: RebalanceCheckType.NO_SET,
            rebalanceCheckTypeStr,
            rebalancePercent,
            RebalancePeriodTimeType.entries.find { it.value == (rebalancePeriod ?: "") } ?: RebalancePeriodTimeType.NO_SET,
            rebalancePeriodStr
        )
    }

    /**
     * Two instances are equal only when all eleven properties are equal, and the asset lists are
     * compared element by element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmartRebalanceProfitableDetailsJson) return false

        if (profitableBotAssets != other.profitableBotAssets) return false
        if (limitType != other.limitType) return false
        if (limitTypeStr != other.limitTypeStr) return false
        if (lossLimit != other.lossLimit) return false
        if (profitLimit != other.profitLimit) return false
        if (quoteCoinSymbol != other.quoteCoinSymbol) return false
        if (rebalanceCheckType != other.rebalanceCheckType) return false
        if (rebalanceCheckTypeStr != other.rebalanceCheckTypeStr) return false
        if (rebalancePercent != other.rebalancePercent) return false
        if (rebalancePeriod != other.rebalancePeriod) return false
        if (rebalancePeriodStr != other.rebalancePeriodStr) return false

        return true
    }

    /**
     * This hash combines the same properties as equals with the multiply-by-31 scheme and counts
     * null as 0, so equal objects hash alike. For example, an instance with all properties null
     * hashes to 0.
     */
    override fun hashCode(): Int {
        var result = profitableBotAssets?.hashCode() ?: 0
        result = 31 * result + (limitType?.hashCode() ?: 0)
        result = 31 * result + (limitTypeStr?.hashCode() ?: 0)
        result = 31 * result + (lossLimit?.hashCode() ?: 0)
        result = 31 * result + (profitLimit?.hashCode() ?: 0)
        result = 31 * result + (quoteCoinSymbol?.hashCode() ?: 0)
        result = 31 * result + (rebalanceCheckType?.hashCode() ?: 0)
        result = 31 * result + (rebalanceCheckTypeStr?.hashCode() ?: 0)
        result = 31 * result + (rebalancePercent?.hashCode() ?: 0)
        result = 31 * result + (rebalancePeriod?.hashCode() ?: 0)
        result = 31 * result + (rebalancePeriodStr?.hashCode() ?: 0)
        return result
    }

    /**
     * Null properties are written as the text "null", and the asset list is rendered through its
     * own toString.
     */
    override fun toString(): String {
        return buildString {
            append("SmartRebalanceProfitableDetailsJson(")
            append("profitableBotAssetJsons=")
            append(profitableBotAssets)
            append(", limitType=")
            append(limitType)
            append(", limitTypeStr=")
            append(limitTypeStr)
            append(", lossLimit=")
            append(lossLimit)
            append(", profitLimit=")
            append(profitLimit)
            append(", quoteCoinSymbol=")
            append(quoteCoinSymbol)
            append(", rebalanceCheckType=")
            append(rebalanceCheckType)
            append(", rebalanceCheckTypeStr=")
            append(rebalanceCheckTypeStr)
            append(", rebalancePercent=")
            append(rebalancePercent)
            append(", rebalancePeriod=")
            append(rebalancePeriod)
            append(", rebalancePeriodStr=")
            append(rebalancePeriodStr)
            append(")")
        }
    }

}
