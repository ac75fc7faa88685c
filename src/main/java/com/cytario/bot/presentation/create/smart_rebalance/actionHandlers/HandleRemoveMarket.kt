/*
 * Removes a market, matched by id, from both the selected and added market lists and recomputes
 * the minimum and maximum market-count errors. A valid count with the currency picker closed
 * triggers a minimum-amount request. A coroutine then writes the new model and dispatches
 * HandleRebalancePercentAllocationError, so the allocation is checked against the shorter list.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.launch

fun CreateSmartReBalanceViewModel.handleRemoveMarket(action: CreateSmartReBalanceUiAction.RemoveMarket) {
    uiState.uiModel?.run {
        val selectedMarkets =
            selectedMarkets.filter { it.id != action.newMarket.id }.toMutableList()
        val addedMarkets =
            addedMarkets.filter { it.id != action.newMarket.id }.toMutableList()

        val newState =
            this
                .copy(
                    selectedMarkets = selectedMarkets,
                    addedMarkets = addedMarkets,
                )

        val (isAtLeastMarket, isMaxAmountEndedByEveryMarketError) =
            newState.run {
                // With the currency picker open the added list is counted, otherwise the selected
                // list.
                val selectedSize =
                    if (generalStates.isOpenSelectCurrency) addedMarkets.size else selectedMarkets.size
                // Unlike assets, fewer than 2 markets always sets the minimum error here: 1 gives
                // true to false, 11 gives false to true, and 2 to 10 gives false to false.
                if (selectedSize < 2) {
                    /* Min amount error */
                    true to false
                } else {
                    if (selectedSize > 10) {
                        /* Max amount error */
                        false to true
                    } else {
                        /* Success status */
                        false to false
                    }
                }
            }
        if (
            !isAtLeastMarket &&
            !isMaxAmountEndedByEveryMarketError &&
            !generalStates.isOpenSelectCurrency
        ) {
            // This is dispatched before the coroutine below stores the new model.
            sendAction(CreateSmartReBalanceUiAction.GetMinAmount(null))
        }

        viewModelScope.launch {
            updateState(
                StickyState.Success(
                    newState.copy(
                        minimumSelectedMarketError = isAtLeastMarket,
                        maximumSelectedMarketError = isMaxAmountEndedByEveryMarketError,
                    ),
                ),
            )
            sendAction(CreateSmartReBalanceUiAction.HandleRebalancePercentAllocationError)
        }
    }
}
