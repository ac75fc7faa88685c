package com.cytario.services.bot.domain.entity.bots

import android.content.res.Resources
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.truncateDecimals
import java.math.BigDecimal

interface Bot {
    val totalAmount: BigDecimal
    val activeState: BotActiveState
    val type: BotType
    val id: String
    val price: BigDecimal
    val range: String
    val symbol: String
    val count: String

    /**
     * Drops every fractional digit before grouping, so a price of 1234.99 shows as 1,234 rather
     * than rounding up.
     */
    val formattedAmount: String
        get() = truncateDecimals(0, this.price.toPlainString()).formatWithGrouping()

    val formattedValue: String
        get() = truncateDecimals(0, this.totalAmount.toPlainString()).formatWithGrouping()

    /**
     * Shows range and count joined by a slash, so range "BTC" with count "USDT" gives "BTC/USDT".
     */
    val title: String
        get() = "${this.range}/${this.count}"

    fun getSubtitle(): String

    fun getLabel(resources: Resources, botType: BotType): String {
        val str = resources.getString(botType.labelRes)
        // Smart rebalance ignores the label text and lists only its assets, so "BTC-ETH" becomes
        // "BTC, ETH".
        return when (botType) {
            BotType.SPOT -> "$str (${this.range}/${this.count})"
            // The range holds dash-separated assets; list them comma-separated
            BotType.SMART_REBALANCE -> this.range.split("-").joinToString(", ")
            BotType.MARTINGALE -> "$str (${this.range}/${this.count})"
            BotType.INFINITY -> "$str (${this.range}/${this.count})"
        }
    }
}
