/*
 * Handles a DataResult.Success for one of two flows, chosen by variant. Variant 0 runs after an
 * order is placed: it launches afterOrderSubmitted in viewModelScope, clears market state and
 * returns a success LooseState.ShowMessage carrying the original action. Any other variant runs
 * after market details load: it binds public market data, binds private data for logged-in users,
 * queues the asset, order book, market info, open orders, open positions and info-sheet actions,
 * and returns Unit.
 */
package com.cytario.margin.presentation

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.model.SnackbarData
import com.cytario.core.ui.viewmodel.LooseState
import ir.myter.bit24.R
import kotlinx.coroutines.launch

class MarginTradeResultHandler(
    private val viewModel: MarginTradeViewModel,
    private val action: MarginTradeUiAction,
    private val variant: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any result other than Success throws ClassCastException.
        val result = p1 as DataResult.Success<*>
        return when (variant) {
            0 -> {
                viewModel.viewModelScope.launch { afterOrderSubmitted(viewModel) }
                viewModel.clearMarketState()
                LooseState.ShowMessage(
                    message = R.string.orderSubmittedSuccessfully.toString(),
                    snackbarData = SnackbarData(toastType = ToastType.Success()),
                    action = action
                )
            }

            else -> {
                viewModel.onBindMarketDetailPublic()
                // This branch requires the action to be GetMarketDetails, because its symbol feeds
                // the private binding.
                val market = (action as MarginTradeUiAction.GetMarketDetails).symbol
                if (viewModel.currentModel.isLoggedIn) {
                    viewModel.onBindToPrivate(market)
                }
                // Market info is requested by base coin name. This becomes an empty string when
                // there is no sticky model or no coin name.
                val symbol = (viewModel.stickyState().uiModel as MarginTradeUiModel?)?.baseCoinName
                    ?: ""
                viewModel.sendActions(
                    MarginTradeUiAction.GetMarginAssetDetails,
                    MarginTradeUiAction.GetOrderBookList,
                    MarginTradeUiAction.GetMarketInfo(symbol),
                    MarginTradeUiAction.GetOpenOrders,
                    MarginTradeUiAction.GetOpenPositions,
                    MarginTradeUiAction.CheckShouldShowMarginInfoSheet,
                )
                Unit
            }
        }
    }
}
