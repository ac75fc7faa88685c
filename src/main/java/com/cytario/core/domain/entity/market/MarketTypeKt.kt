/*
 * Gives each market kind a short label, with an exhaustive when.
 */
package com.cytario.core.domain.entity.market

fun MarketType.toLabel(): String = when (this) {
    MarketType.FavoriteMarketType -> ""
    MarketType.TetherMarketType -> "USDT"
    MarketType.TomanMarketType -> "IRT"
}
