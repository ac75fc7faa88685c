/*
 * Describes the common shape of a bot for display. Implementers supply the raw fields, and the
 * interface derives aliases, grouped number strings, a title and a label from them.
 */
package com.cytario.services.bot.domain.entity.bots

import android.content.res.Resources
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.truncateDecimals
import java.math.BigDecimal

interface Bot {
    val id: String
    val botType: BotType
    val active: BotActiveState
    val activeTime: String
    val profitAmount: BigDecimal
    val amount: BigDecimal

    /**
     * These defaults only alias the base properties, so overriding one lets it diverge from its
     * source.
     */
    val totalAmount: BigDecimal get() = amount
    val activeState: BotActiveState get() = active
    val type: BotType get() = botType
    val price: BigDecimal get() = profitAmount
    val range: String
    val symbol: String
    val count: String

    val formattedAmount: String
        get() = this.price.toPlainString().truncateDecimals(0).formatWithGrouping()

    val formattedValue: String
        get() = this.totalAmount.toPlainString().truncateDecimals(0).formatWithGrouping()

    /**
     * Joins range and count with a slash, so range "A" and count "B" give "A/B".
     */
    val title: String
        get() = "${this.range}/${this.count}"

    val subtitle: String get() = activeTime

    /**
     * The label follows the botType argument, not this bot's own type. Spot grid, martingale and
     * infinity grid append the range/count pair in parentheses.
     */
    fun getLabel(resources: Resources, botType: BotType): String {
        val str = resources.getString(botType.labelRes)
        return when (botType) {
            BotType.SPOT_GRID -> "$str (${this.range}/${this.count})"
            // The range holds dash-separated assets; list them comma-separated
            BotType.SMART_REBALANCE -> this.range.split("-").joinToString(", ")
            BotType.MARTINGALE -> "$str (${this.range}/${this.count})"
            BotType.INFINITY_GRID -> "$str (${this.range}/${this.count})"
        }
    }
}
