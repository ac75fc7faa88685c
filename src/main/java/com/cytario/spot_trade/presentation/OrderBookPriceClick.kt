/*
 * Click callback for one order book row that sends the price of its order to the view model as
 * OnOrderBookPriceClicked. The order and index are fixed when the object is built, so each row
 * needs its own instance.
 */
package com.cytario.spot_trade.presentation

import com.cytario.pro.markets.domain.entity.MarketOrder

class OrderBookPriceClick(
    private val viewModel: SpotTradeViewModel,
    private val order: MarketOrder,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // Every branch, including else, sends the same action, so index never changes what a click
        // does.
        when (index) {
            0 -> {
                // A null price is sent as an empty string rather than skipping the action.
                viewModel.handleAction(
                    SpotTradeUiAction.OnOrderBookPriceClicked(order.price ?: ""),
                )
            }

            1 -> {
                viewModel.handleAction(
                    SpotTradeUiAction.OnOrderBookPriceClicked(order.price ?: ""),
                )
            }

            2 -> {
                viewModel.handleAction(
                    SpotTradeUiAction.OnOrderBookPriceClicked(order.price ?: ""),
                )
            }

            3 -> {
                viewModel.handleAction(
                    SpotTradeUiAction.OnOrderBookPriceClicked(order.price ?: ""),
                )
            }

            4 -> {
                viewModel.handleAction(
                    SpotTradeUiAction.OnOrderBookPriceClicked(order.price ?: ""),
                )
            }

            else -> {
                viewModel.handleAction(
                    SpotTradeUiAction.OnOrderBookPriceClicked(order.price ?: ""),
                )
            }
        }
    }
}
