/*
 * Decodes the bots dashboard response and flattens it into BotsDashboard. Every key is optional
 * with a null default, so an absent key decodes to null rather than failing. The money totals are
 * read from strings into BigDecimal by BigDecimalAsStringSerializer, while the per-strategy
 * amounts stay plain strings.
 */
package com.cytario.services.bot.data.remote.networking.model.bots

import com.cytario.core.domain.new_base.BigDecimalAsStringSerializer
import com.cytario.data.remote.BaseJson
import com.cytario.services.bot.domain.entity.bots.BotsDashboard
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's bots dashboard: how many bots run, the totals, and each strategy's share of the
 * invested amount (its percent of the total and its amount).
 */
@Serializable
data class BotsDashboardJson(
    @SerialName("active_bots_count") val activeBotsCount: Int? = null,
    @SerialName("bots_profit") val botsProfit: List<BotsProfitJson>? = null,
    @SerialName("spot_grid") val spotGrid: BotsPortionJson? = null,
    @SerialName("infinity_grid") val infinityGrid: BotsPortionJson? = null,
    @SerialName("martingale") val martingale: BotsPortionJson? = null,
    @SerialName("smart_rebalance") val smartRebalance: BotsPortionJson? = null,
    @Serializable(with = BigDecimalAsStringSerializer::class) val total: BigDecimal? = null,
    @SerialName("total_btc") @Serializable(with = BigDecimalAsStringSerializer::class) val totalBtc: BigDecimal? = null,
    @SerialName("total_profit") @Serializable(with = BigDecimalAsStringSerializer::class) val totalProfit: BigDecimal? = null,
    @SerialName("total_usdt") @Serializable(with = BigDecimalAsStringSerializer::class) val totalUsdt: BigDecimal? = null,
    @SerialName("transactions_fee") val transactionsFee: Float? = null
) : BaseJson<BotsDashboard> {

    /** One strategy's share: whether the user runs such a bot, its title, percent and amount. */
    @Serializable
    data class BotsPortionJson(
        val active: Boolean? = null,
        val title: String? = null,
        val percentage: Float? = null,
        val amount: String? = null
    )

    override fun toDomainModel(): BotsDashboard = BotsDashboard(
        activeBotsCount = activeBotsCount,
        botsProfitList = botsProfit?.map { it.toDomainModel() },
        isSpotGridActive = spotGrid?.active == true,
        isMartingaleActive = martingale?.active == true,
        isSmartReBalanceActive = smartRebalance?.active == true,
        isInfinityGridActive = infinityGrid?.active == true,
        spotGridPortionTitle = spotGrid?.title.orEmpty(),
        spotGridPortionPercentage = spotGrid?.percentage ?: 0f,
        spotGridPortionAmount = spotGrid?.amount.orEmpty(),
        infinityGridPortionTitle = infinityGrid?.title.orEmpty(),
        infinityGradePortionPercentage = infinityGrid?.percentage ?: 0f,
        infinityGridPortionAmount = infinityGrid?.amount.orEmpty(),
        martingalePortionTitle = martingale?.title.orEmpty(),
        martingalePortionPercentage = martingale?.percentage ?: 0f,
        martingalePortionAmount = martingale?.amount.orEmpty(),
        smartReBalancePortionTitle = smartRebalance?.title.orEmpty(),
        smartRebalancePortionPercentage = smartRebalance?.percentage ?: 0f,
        smartReBalancePortionAmount = smartRebalance?.amount.orEmpty(),
        total = total,
        totalBtc = totalBtc,
        totalProfit = totalProfit,
        totalUsdt = totalUsdt,
        transactionsFee = transactionsFee
    )
}
