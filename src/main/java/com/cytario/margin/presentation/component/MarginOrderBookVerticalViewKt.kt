/*
 * Switches the vertical order book area between content, error and loading views according to
 * model.orderBookViewState, animating each change with AnimatedContent. In the content state it
 * fills the book view with symbols and buy and sell lists from the model. It also turns the book's
 * own actions into MarginTradeAction events for the caller's sendAction.
 */
package com.cytario.margin.presentation.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import com.cytario.core.ui.component.ErrorView
import com.cytario.core.ui.component.LoadingView
import com.cytario.core.ui.component.ViewState
import com.cytario.margin.presentation.MarginTradeAction
import com.cytario.margin.presentation.MarginTradeAction.Get
import com.cytario.margin.presentation.MarginTradeUiModel

@Composable
fun MarginOrderBookVerticalViewSection(
    model: MarginTradeUiModel,
    sendAction: (MarginTradeAction) -> Unit
) {
    // Branching on targetState rather than model.orderBookViewState ties the outgoing and incoming
    // views to their own state during the transition.
    AnimatedContent(
        targetState = model.orderBookViewState,
        label = "orderBookVerticalViewState",
    ) { targetState ->
        when (targetState) {
            ViewState.Content -> {
                // A missing price info or selected market gives an empty symbol through orEmpty
                // instead of null.
                MarginOrderBookView(
                    baseSymbol = model.priceInfo?.baseSymbol.orEmpty(),
                    quoteSymbol = model.selectedMarket?.quoteAssetSymbol.orEmpty(),
                    buyOrderesUiModel = model.buyOrderUiModelList,
                    sellOrderUiModelList = model.sellOrderUiModelList,
                ) {
                    // A tapped row is forwarded whole as UpdateFromOrderBook, and both the initial
                    // fetch and a retry map to the same Get action.
                    when (it) {
                        is MarginOrderBookAction.Click -> sendAction(
                            MarginTradeAction.UpdateFromOrderBook(
                                it.orderBookUiModel
                            )
                        )

                        MarginOrderBookAction.GetOrderBook -> sendAction(Get)
                        MarginOrderBookAction.RetryToFetchOrderBook -> sendAction(Get)
                    }
                }
            }

            ViewState.Error -> {
                ErrorView()
            }

            ViewState.Loading -> {
                LoadingView()
            }
        }
    }
}
