/*
 * Turns an optional MarketDetails into the market header's display values, computing each one once
 * when the instance is built. Missing data falls back to empty text, the defaults IRT and USDT, or
 * 0.0f. The three 24h figures are parsed, truncated to the quote coin's decimal count and grouped.
 * As a data class, it compares only by marketDetails.
 */
package com.cytario.bot.presentation.create.infinity_grid

import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import java.math.RoundingMode

data class MarketInformation(val marketDetails: MarketDetails?) {
    /**
     * This is the quote coin's decimal count, used below as the scale for the three 24h figures.
     */
    private val scale = ConversionUtil.parseIntSafe(marketDetails?.market?.quoteCoinDecimal)
    val coinName = marketDetails?.market?.quoteCoin?.name.orEmpty()
    val coinSymbol = marketDetails?.market?.quoteCoin?.faName.orEmpty()
    val quoteCurrency = marketDetails?.market?.quoteCoin?.symbol ?: "IRT"
    val tetherSymbol = marketDetails?.market?.baseCoin?.symbol ?: "USDT"
    val pairSymbol = "${marketDetails?.market?.baseCoin?.symbol}/${marketDetails?.market?.quoteCoin?.symbol}"
    val dashedName = marketDetails?.market?.price.orPlaceholder("-")
    val dailyChangePercent = marketDetails?.market?.market24hInformation?.changePercent?.toFloat() ?: 0.0f
    val coinLabel = marketDetails?.market?.baseCoin?.faName.orEmpty()

    /**
     * Like low24h and volume24h, this value is shown with digit grouping.
     */
    val high24h = ConversionUtil.parseBigDecimal(marketDetails?.market?.market24hInformation?.maxPrice, 7, false)
        .setScale(scale, RoundingMode.DOWN)
        .toPlainString()
        .formatWithGrouping()

    /**
     * RoundingMode.DOWN truncates toward zero, so with a scale of 2 a min price of 12.349 becomes
     * 12.34 before grouping.
     */
    val low24h = ConversionUtil.parseBigDecimal(marketDetails?.market?.market24hInformation?.minPrice, 7, false)
        .setScale(scale, RoundingMode.DOWN)
        .toPlainString()
        .formatWithGrouping()

    val volume24h = ConversionUtil.parseBigDecimal(marketDetails?.market?.market24hInformation?.quoteVolume, 7, false)
        .setScale(scale, RoundingMode.DOWN)
        .toPlainString()
        .formatWithGrouping()
}
