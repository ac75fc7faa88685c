/*
 * Closed set of trade-side choices that adds All and Unknown to buy and sell.
 */
package com.cytario.services.pro.orders.domain.entity.spotHistory

sealed interface SpotTradeSide{
    data object All: SpotTradeSide
    data object Buy: SpotTradeSide
    data object Sell: SpotTradeSide
    data object Unknown: SpotTradeSide
}
