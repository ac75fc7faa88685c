package com.cytario.margin.presentation.model

/** The lists under the margin form: the open orders, and the orders that became positions. */
enum class MarginTradeListTab {
    OpenOrders,
    Orders,
}
