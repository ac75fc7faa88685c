/*
 * Three market kinds in a sealed interface, so a when over MarketType needs no else branch.
 */
package com.cytario.pro.markets.domain.entity

sealed interface MarketType {
    data object TomanMarketType : MarketType
    data object TetherMarketType : MarketType
    data object FavoriteMarketType : MarketType
}
