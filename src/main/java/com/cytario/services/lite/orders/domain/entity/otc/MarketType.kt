/*
 * Closed set of market kinds, so a when over Fiat and Crypto needs no else branch.
 */
package com.cytario.services.lite.orders.domain.entity.otc

sealed interface MarketType {
    data object Fiat : MarketType
    data object Crypto : MarketType
}
