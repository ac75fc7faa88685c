/*
 * Turns an optional MarketDetails into display text for bot creation: coin symbols and names with
 * fallbacks, a pair label, the 24-hour change, and the 24-hour high, low and volume cut to the
 * quote coin's decimals. Every property is computed once at construction, so changed market
 * details need a new instance.
 */
package com.cytario.bot.presentation.create.spot_grid

import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder

import java.math.RoundingMode

data class MarketInformation(
    val marketDetails: MarketDetails? = null
) {
    /**
     * Declared before the 24-hour figures because property initializers run in order and those
     * lines read it.
     */
    private val quoteCoinDecimal = ConversionUtil.parseIntSafe(marketDetails?.market?.quoteCoinDecimal)
    val baseCoinCode: String = marketDetails?.market?.quoteCoin?.symbol.orEmpty()
    val baseCoinName: String = marketDetails?.market?.quoteCoin?.name.orEmpty()
    /**
     * Falls back to "IRT" when the quote coin is missing, while baseCoinCode reads the same symbol
     * but falls back to empty.
     */
    val quoteCoinCode : String = marketDetails?.market?.quoteCoin?.symbol ?: "IRT"
    val referenceCoinCode: String = marketDetails?.market?.baseCoin?.symbol ?: "USDT"
    val marketPairName = "${marketDetails?.market?.baseCoin?.symbol}/${marketDetails?.market?.quoteCoin?.symbol}"
    val marketSlug = marketDetails?.market?.price.orPlaceholder("-")
    val priceChangePercent:Float = marketDetails?.market?.market24hInformation?.changePercent?.toFloat() ?: 0F
    val quoteCoinName = marketDetails?.market?.baseCoin?.name.orEmpty()
    /**
     * RoundingMode.DOWN truncates, so 12.3456 with two decimals shows as 12.34; toPlainString
     * avoids exponent notation before grouping.
     */
    val dayHighPrice = ConversionUtil.parseBigDecimal(marketDetails?.market?.market24hInformation?.maxPrice, 7, false).setScale(quoteCoinDecimal, RoundingMode.DOWN).toPlainString().formatWithGrouping()
    val dayLowPrice = ConversionUtil.parseBigDecimal(marketDetails?.market?.market24hInformation?.minPrice, 7, false).setScale(quoteCoinDecimal, RoundingMode.DOWN).toPlainString().formatWithGrouping()
    val dayVolume = ConversionUtil.parseBigDecimal(marketDetails?.market?.market24hInformation?.quoteVolume, 7, false).setScale(quoteCoinDecimal, RoundingMode.DOWN).toPlainString().formatWithGrouping()

}

/** A Toman market: its quote coin is IRT. */
fun MarketDetails.isIrtMarket(): Boolean = market?.quoteCoin?.symbol == "IRT"
