/*
 * Extension functions build a Coin for a Market's base or quote side, copying its names and logo
 * and parsing the decimal-place string with ConversionUtil.parseIntSafe.
 */
package com.cytario.pro.markets.domain.entity

import com.cytario.core.domain.model.Coin
import com.cytario.util.common.ext.ConversionUtil

/**
 * Null market fields pass through as nulls, except isFavorite, where null becomes false.
 */
fun Market.toBaseCoin(): Coin {
    return Coin(
        symbol= baseCoin?.symbol,
        faName = baseCoin?.faName,
        enName = baseCoin?.name,
        irtValue = market24hInformation?.lastPrice,
        irtDayChangeAmount = market24hInformation?.changeAmount,
        decimalPlace = ConversionUtil.parseIntSafe(baseCoinDecimal),
        logo = baseCoin?.logo,
        isFavorite = isFavorite ?: false
    )
}

/**
 * Sets no irtValue or isFavorite, but still takes the market's 24h change amount.
 */
fun Market.toQuoteCoin(): Coin {
    return Coin(
        symbol = quoteCoin?.symbol,
        faName = quoteCoin?.faName,
        enName = quoteCoin?.name,
        irtDayChangeAmount = market24hInformation?.changeAmount,
        decimalPlace = ConversionUtil.parseIntSafe(quoteCoinDecimal),
        logo = quoteCoin?.logo
    )
}
