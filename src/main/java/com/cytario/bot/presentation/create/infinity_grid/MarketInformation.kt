package com.cytario.bot.presentation.create.infinity_grid

import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import java.math.RoundingMode

internal data class MarketInformation(val marketDetails: MarketDetails?) {
    /**
     * The same scale applies to high, low and volume, and each value is cut down to it with
     * RoundingMode.DOWN rather than rounded, so a price of 1.239 at scale 2 shows as 1.23.
     */
    private val scale = ConversionUtil.parseInt(marketDetails?.market?.precision)
    val coinName = marketDetails?.market?.quoteCoin?.name.orEmpty()
    val coinSymbol = marketDetails?.market?.quoteCoin?.displayName.orEmpty()
    /**
     * Falls back to IRT only for quoteCurrency; coinName and coinSymbol fall back to an empty
     * string.
     */
    val quoteCurrency = marketDetails?.market?.quoteCoin?.symbol ?: "IRT"
    val tetherSymbol = marketDetails?.market?.baseCoin?.symbol ?: "USDT"
    /**
     * There is no fallback here, so a missing coin renders the literal text "null" in its half of
     * the pair.
     */
    val pairSymbol = "${marketDetails?.market?.baseCoin?.symbol}/${marketDetails?.market?.quoteCoin?.symbol}"
    val dashedName = marketDetails?.market?.label.orPlaceholder("-")
    val dailyChangePercent = marketDetails?.market?.information24h?.changePercent?.toFloat() ?: 0.0f
    val coinLabel = marketDetails?.market?.baseCoin?.displayName.orEmpty()

    /**
     * Unlike low24h and volume24h, this value is left without digit grouping.
     */
    val high24h = ConversionUtil.parseBigDecimal(marketDetails?.market?.information24h?.highPrice, 7, false)
        .setScale(scale, RoundingMode.DOWN)
        .toPlainString()

    val low24h = ConversionUtil.parseBigDecimal(marketDetails?.market?.information24h?.lowPrice, 7, false)
        .setScale(scale, RoundingMode.DOWN)
        .toPlainString()
        .formatWithGrouping()

    val volume24h = ConversionUtil.parseBigDecimal(marketDetails?.market?.information24h?.volume, 7, false)
        .setScale(scale, RoundingMode.DOWN)
        .toPlainString()
        .formatWithGrouping()
}
