/*
 * Sets one selected market's custom rebalance percent from typed text, then saves the updated
 * market list in the sticky success state and asks for the allocation error to be checked again.
 * The flow matches the stepper handler, except that the value is parsed from the action's text
 * instead of moved by one.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.launch

fun CreateSmartReBalanceViewModel.handlePrefixedNumericChangeValue(
    action: CreateSmartReBalanceUiAction.PrefixedNumericChangeValue
) {
    uiState.uiModel?.run {
        val newMarkets = selectedMarkets.toMutableList()
        val marketIndex =
            selectedMarkets.indexOfFirst {
                it.id == action.newMarket.id
            }
        if (marketIndex != -1) {
            // Negative or unparsable text becomes 0, so "-5" or "abc" gives 0 while "25" stays 25.
            val newPercentNumber =
                action.rebalanceChangeType.toIntOrNull().let { number ->
                    if (number != null && number >= 0) number else 0
                }
            // A result of 0 is stored as an empty string.
            newMarkets[marketIndex] =
                action.newMarket.copy(
                    customReBalancePercent =
                        if (newPercentNumber != 0) {
                            newPercentNumber.toString()
                        } else {
                            ""
                        },
                )
            viewModelScope.launch {
                uiState.uiModel?.copy(selectedMarkets = newMarkets, isPercentAllocationError = false).also {
                    updateState(StickyState.Success(it))
                }
                sendAction(
                    CreateSmartReBalanceUiAction.HandleRebalancePercentAllocationError,
                )
            }
        }
    }
}
