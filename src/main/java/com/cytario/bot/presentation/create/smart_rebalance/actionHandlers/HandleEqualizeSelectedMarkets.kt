package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.launch

/**
 * Equalizes the investment percentage across all selected markets.
 *
 * Splits 100 evenly; the remainder is added to the first market.
 * Then dispatches [CreateSmartReBalanceUiAction.HandleRebalancePercentAllocationError].
 */
internal fun CreateSmartReBalanceViewModel.handleEqualizeSelectedMarkets() {
    val currentUiModel = uiState.uiModel ?: return
    val selectedMarkets = currentUiModel.selectedMarkets

    val count = selectedMarkets.size
    // With no selected markets there is nothing to split, and returning here also keeps the
    // division and modulo below from running with a zero divisor.
    if (count <= 0) return

    // Integer split that always sums to exactly 100: with 3 markets each gets 33 and the first
    // gets 33 + 1 = 34.
    val basePercent = 100 / count
    val remainder = 100 % count

    val updatedMarkets = selectedMarkets.mapIndexed { index, item ->
        val percent = basePercent + if (index == 0) remainder else 0
        // Mended: the share was written into the market's price (eachPrice) instead of its share,
        // which the total and the create request read.
        item.copy(customReBalancePercent = percent.toString())
    }

    viewModelScope.launch {
        // The UI model and market list were captured before the launch, so any state change made
        // in between is overwritten by this copy.
        val newUiModel = currentUiModel.copy(selectedMarkets = updatedMarkets.toMutableStateList())
        updateState(StickyState.Success(newUiModel))
        sendAction(CreateSmartReBalanceUiAction.HandleRebalancePercentAllocationError)
    }
}
