/*
 * Maps each market type to the currency label shown for it, and JvmName makes Java callers see
 * this file's class as MarketTypeKt.
 */
@file:JvmName("MarketTypeKt")

package com.cytario.pro.markets.domain.entity

fun MarketType.toCurrencyLabel(): String {
    return when (this) {
        // Favorites get an empty label rather than a currency code.
        MarketType.FavoriteMarketType -> ""
        MarketType.TetherMarketType -> "USDT"
        MarketType.TomanMarketType -> "IRT"
    }
}
