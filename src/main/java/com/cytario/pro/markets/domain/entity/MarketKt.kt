package com.cytario.pro.markets.domain.entity

import com.cytario.core.domain.model.Coin
import com.cytario.util.common.ext.ConversionUtil

/**
 * Builds the base side. Only this mapping sets irtPrice from lastPrice and the favorite flag,
 * which is false when isFavorite is null.
 */
fun Market.toBaseCoin(): Coin {
    return Coin(
        symbol= baseCoin?.symbol,
        persianName = baseCoin?.faName,
        name = baseCoin?.name,
        irtPrice = market24hInformation?.lastPrice,
        change = market24hInformation?.changeAmount,
        pointNumber = ConversionUtil.parseIntSafe(baseCoinDecimal),
        icon = baseCoin?.logo,
        isFavorite = isFavorite ?: false
    )
}

/**
 * Builds the quote side. irtPrice and isFavorite keep Coin's defaults, but the day change is
 * copied from the market's 24h data.
 */
fun Market.toQuoteCoin(): Coin {
    return Coin(
        symbol = quoteCoin?.symbol,
        persianName = quoteCoin?.faName,
        name = quoteCoin?.name,
        change = market24hInformation?.changeAmount,
        pointNumber = ConversionUtil.parseIntSafe(quoteCoinDecimal),
        icon = quoteCoin?.logo
    )
}
