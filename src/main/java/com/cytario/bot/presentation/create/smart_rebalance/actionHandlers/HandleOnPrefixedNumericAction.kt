/*
 * Steps one selected market's custom rebalance percent up or down by one, floors it at zero and
 * puts the updated market list into the sticky success state. A coroutine then saves that state
 * with the allocation error cleared and dispatches HandleRebalancePercentAllocationError to check
 * the allocation again.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.ui.component.PrefixedNumericAction
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.launch

fun CreateSmartReBalanceViewModel.handleOnPrefixedNumericAction(action: CreateSmartReBalanceUiAction.OnPrefixedNumericAction) {
    uiState.uiModel?.run {
        val newMarkets = selectedMarkets.toMutableList()
        val marketIndex = selectedMarkets.indexOfFirst {
            it.id == action.newMarket.id
        }
        if (marketIndex != -1) {
            // The step starts from the percent on the action's market, not the stored one, and
            // blank or non-numeric text counts as 0.
            val percentNumber = action.newMarket.customReBalancePercent?.toIntOrNull() ?: 0
            val newPercent =
                if (action.prefixedNumericAction == PrefixedNumericAction.Increase) {
                    percentNumber.plus(1)
                } else {
                    percentNumber.minus(1)
                }
            val newPercentNumber: Int = if (newPercent < 0) 0 else newPercent
            // Zero is stored as an empty string, so Decrease from "1" gives "" and Increase from
            // "" gives "1".
            newMarkets[marketIndex] =
                action.newMarket.copy(
                    customReBalancePercent =
                        if (newPercentNumber != 0) newPercentNumber.toString()
                        else ""
                )
            viewModelScope.launch {
                // The model copied here is the one in the state when the coroutine runs, not the
                // one captured by run above.
                uiState.uiModel?.copy(selectedMarkets = newMarkets, isPercentAllocationError = false).also {
                    updateState(StickyState.Success(it))
                }
                sendAction(CreateSmartReBalanceUiAction.HandleRebalancePercentAllocationError)
            }
        }
    }
}
