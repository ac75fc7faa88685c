/*
 * Takes the staged addedMarkets as selectedMarkets when there are 2 to 10 of them, closes the
 * markets sheet and clears both count errors. It then sends a fixed chain of follow-up actions.
 * Each action is joined before the next is sent, so optional equalizing finishes before currency
 * toggling, the percent-allocation error check and the minimum-amount request run. Fewer than 2
 * markets only sets the minimum error; more than 10 leaves the state unchanged.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.launch

fun CreateSmartReBalanceViewModel.handleAddMarketsToSelectedMarkets() {
    viewModelScope.launch {
        (uiState.value.uiModel as CreateSmartReBalanceUiModel?)?.let { currentUiModel ->
            if (currentUiModel.addedMarkets.size in 2..10) {
                val uiModel =
                    currentUiModel.copy(
                        selectedMarkets =
                            currentUiModel.addedMarkets.toMutableStateList(),
                        minimumSelectedMarketError = false,
                        maximumSelectedMarketError = false,
                        showMarketsBottomSheet = false,
                    )
                // setState runs first inside this coroutine, so every action in the chain is sent
                // after the new selection is in state.
                viewModelScope.launch {
                    setState(StickyState.Success(uiModel))
                    // The flag is read from the model captured before setState; that model holds
                    // the same value, because the copy does not change it.
                    if (currentUiModel.enableEqualReBalancing) {
                        sendAction(CreateSmartReBalanceUiAction.EqualizeSelectedMarkets).join()
                    }

                    sendAction(CreateSmartReBalanceUiAction.ToggleSelectCurrency).join()
                    sendAction(CreateSmartReBalanceUiAction.HandleRebalancePercentAllocationError).join()
                    sendAction(CreateSmartReBalanceUiAction.GetMinAmount()).join()
                }
            } else if (currentUiModel.addedMarkets.size < 2) {
                setState(
                    StickyState.Success(
                        currentUiModel.copy(
                            minimumSelectedMarketError = true,
                            maximumSelectedMarketError = false,
                        )
                    )
                )
            }
        }
    }
}
