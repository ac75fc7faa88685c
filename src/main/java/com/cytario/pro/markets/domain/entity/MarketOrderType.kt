package com.cytario.pro.markets.domain.entity

import kotlinx.serialization.Serializable

/**
 * The order kinds a pro market accepts (MarketDetailsJson's order_types flags).
 */
@Serializable
enum class MarketOrderType {
    Limit,
    Market,
    StopLimit,
    StopMarket,
    OCO,
    TrailingStop,
}
