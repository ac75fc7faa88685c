/*
 * Click callback whose two untyped arguments are read by index. Indices 0 to 2 treat them as the
 * view model and the UI model and send the selected market's price as an order book price click.
 * Any other index treats them as two lambdas and runs dismiss and then openSettings.
 */
package com.cytario.spot_trade.presentation

class SpotTradeClickHandler(
    private val index: Int,
    private val first: Any,
    private val second: Any,
) : () -> Unit {
    override fun invoke() {
        // The index must match what first and second hold, or the casts below throw
        // ClassCastException.
        when (index) {
            0 -> {
                val viewModel = first as SpotTradeViewModel
                val uiModel = second as SpotTradeUiModel
                // If selectedMarket, its market or its price is null, an empty string is sent
                // instead.
                viewModel.handleAction(
                    SpotTradeUiAction.OnOrderBookPriceClicked(
                        uiModel.selectedMarket?.market?.price ?: "",
                    ),
                )
            }

            1 -> {
                val viewModel = first as SpotTradeViewModel
                val uiModel = second as SpotTradeUiModel
                viewModel.handleAction(
                    SpotTradeUiAction.OnOrderBookPriceClicked(
                        uiModel.selectedMarket?.market?.price ?: "",
                    ),
                )
            }

            2 -> {
                val viewModel = first as SpotTradeViewModel
                val uiModel = second as SpotTradeUiModel
                viewModel.handleAction(
                    SpotTradeUiAction.OnOrderBookPriceClicked(
                        uiModel.selectedMarket?.market?.price ?: "",
                    ),
                )
            }

            else -> {
                val dismiss = first as () -> Unit
                val openSettings = second as () -> Unit
                // dismiss always runs before openSettings.
                dismiss()
                openSettings()
            }
        }
    }
}
