/*
 * Turns an order-book row click into an OnOrderBookPriceClicked action. A row without a price
 * sends an empty string.
 */
package com.cytario.margin.presentation

import com.cytario.pro.markets.domain.entity.MarketOrder

// Every variant dispatches the same price-clicked action.
class OrderBookPriceClickCallback(
    private val viewModel: MarginTradeViewModel,
    private val order: MarketOrder,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.sendAction(
            MarginTradeUiAction.OnOrderBookPriceClicked(order.price ?: "")
        )
    }
}
