/*
 * Closed set of three market kinds, so a when over them needs no else branch.
 */
package com.cytario.core.domain.entity.market

sealed interface MarketType {
    data object FavoriteMarketType : MarketType
    data object TetherMarketType : MarketType
    data object TomanMarketType : MarketType
}
