/*
 * Builds display values for one market from a nullable MarketDetails. Each property is computed
 * once, when the instance is built. Missing data falls back to an empty string, "IRT", "-" or 0f.
 */
package com.cytario.bot.presentation.create.smart_rebalance

import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import java.math.RoundingMode

data class MarketInformation(val marketDetails: MarketDetails?) {
    val baseCoinSymbol = marketDetails?.market?.baseCoin?.symbol ?: ""
    val quoteCoinDecimals =
        ConversionUtil.parseIntSafe(marketDetails?.market?.quoteCoinDecimal)
    val quoteCurrency =
        marketDetails?.market?.quoteCoin?.symbol ?: "IRT"
    /**
     * Joins the two symbols with a slash, so BTC and USDT give "BTC/USDT". The title is empty only
     * when market itself is absent.
     */
    val marketTitle =
        marketDetails?.market?.let { it.baseCoin?.symbol + "/" + it.quoteCoin?.symbol } ?: ""
    val marketSlug = marketDetails?.market?.price.orPlaceholder("-")
    val dailyChangePercent =
        marketDetails?.market?.market24hInformation?.changePercent?.toFloat()
            ?: 0f
    val coinName = marketDetails?.market?.baseCoin?.name ?: ""
    /**
     * Parses the 24h maximum, truncates it with RoundingMode.DOWN to the quote coin's decimal
     * count, and uses toPlainString to avoid exponent notation before grouping. For example,
     * 123.4567 with 2 decimals shows as 123.45.
     */
    val dailyHighPrice =
        quoteCoinDecimals.let {
            ConversionUtil.parseBigDecimal(
                marketDetails?.market?.market24hInformation?.maxPrice,
                7,
                false
            ).setScale(quoteCoinDecimals, RoundingMode.DOWN).toPlainString().formatWithGrouping()
        }
    /**
     * Uses the same truncation as dailyHighPrice, applied to the 24h minimum.
     */
    val dailyLowPrice =
        quoteCoinDecimals.let {
            ConversionUtil.parseBigDecimal(
                marketDetails?.market?.market24hInformation?.minPrice,
                7,
                false
            ).setScale(quoteCoinDecimals, RoundingMode.DOWN).toPlainString().formatWithGrouping()
        }
    /**
     * Uses the same parse, truncate and group pipeline, applied to the 24h quote volume.
     */
    val dailyVolume = quoteCoinDecimals.let {
        ConversionUtil.parseBigDecimal(marketDetails?.market?.market24hInformation?.quoteVolume, 7, false)
            .setScale(quoteCoinDecimals, RoundingMode.DOWN).toPlainString().formatWithGrouping()
    }
}
