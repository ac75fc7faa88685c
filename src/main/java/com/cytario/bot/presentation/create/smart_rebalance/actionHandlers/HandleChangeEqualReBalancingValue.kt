package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.launch

/**
 * Handles the equal re-balancing toggle.
 * Always enables equal re-balancing and, if it was not enabled before, requests an equal
 * distribution between the selected markets.
 */
internal fun CreateSmartReBalanceViewModel.handleChangeEqualReBalancingValue(action: CreateSmartReBalanceUiAction.ChangeEqualReBalancingValue) {
    // Nothing happens when no model is loaded yet; the model and its previous flag are captured
    // now, before the coroutine runs.
    uiState.uiModel?.let { model ->
        val wasEnabled = model.enableEqualReBalancing
        viewModelScope.launch {
            // Enable equal re-balancing regardless of current value
            val updatedModel = model.copy(enableEqualReBalancing = true)
            // The state is written before the equalize action is sent, so that handler sees the
            // flag already enabled.
            updateState(StickyState.Success(updatedModel))
            // Only redistribute when equal re-balancing was not already enabled
            if (wasEnabled.not()) {
                // Fires only on the off-to-on change, so repeated taps do not redistribute again.
                sendAction(CreateSmartReBalanceUiAction.EqualizeSelectedMarkets)
            }
        }
    }
}
