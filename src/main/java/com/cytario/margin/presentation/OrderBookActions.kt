/*
 * Turns one click into one or two view-model actions, choosing the branch by the kind fixed at
 * construction. The object is itself the no-argument click lambda. It reads uiModel only when
 * invoked, so the values sent come from the model instance it was built with.
 */
package com.cytario.margin.presentation

// kind 0 reloads the selected orders tab, 1 to 3 pick the order book price,
// any other kind closes the liquidity risk dialog
class OrderBookActions(
    private val viewModel: MarginTradeViewModel,
    private val uiModel: MarginTradeUiModel,
    private val kind: Int,
) : (() -> Unit) {

    /**
     * Builds the same object with the first two arguments swapped, so callers can pass the model
     * and the view model in either order.
     */
    constructor(
        uiModel: MarginTradeUiModel,
        viewModel: MarginTradeViewModel,
        kind: Int,
    ) : this(viewModel, uiModel, kind)

    override fun invoke() {
        when (kind) {
            1 -> {
                // With no selected market or no price, an empty string is sent as the price.
                val p = uiModel.selectedMarket?.market?.price ?: ""
                viewModel.onAction(MarginTradeUiAction.OnOrderBookPriceClicked(p))
            }
            2 -> {
                val p = uiModel.selectedMarket?.market?.price ?: ""
                viewModel.onAction(MarginTradeUiAction.OnOrderBookPriceClicked(p))
            }
            3 -> {
                val p = uiModel.selectedMarket?.market?.price ?: ""
                viewModel.onAction(MarginTradeUiAction.OnOrderBookPriceClicked(p))
            }
            0 -> {
                // The reload request follows the tab shown, either open positions or open orders.
                when (uiModel.selectedOrdersTab) {
                    MarginTradePositionsAndHistoryTab.OpenPositions -> {
                        viewModel.onAction(MarginTradeUiAction.GetOpenPositions)
                    }
                    MarginTradePositionsAndHistoryTab.OpenOrders -> {
                        viewModel.onAction(MarginTradeUiAction.GetOpenOrders)
                    }
                }
            }
            else -> {
                // While the submit liquidity-risk dialog is shown, the dismiss and submit actions
                // go out together, in that order, through onActions; otherwise only the dismiss is
                // sent.
                if (uiModel.showOrderSubmitLiquidityRiskDialog) {
                    viewModel.onActions(
                        MarginTradeUiAction.DismissLiquidityRiskDialog,
                        MarginTradeUiAction.OnSubmitOrder
                    )
                } else {
                    viewModel.onAction(MarginTradeUiAction.DismissLiquidityRiskDialog)
                }
            }
        }
    }
}
