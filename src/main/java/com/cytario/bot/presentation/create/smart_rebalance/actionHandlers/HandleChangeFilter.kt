/*
 * Applies a chosen market sort type and direction, publishes it, then requests markets again from
 * reset paging.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.launch

internal fun CreateSmartReBalanceViewModel.handleChangeFilter(action: CreateSmartReBalanceUiAction.ChangeFilter) {
    viewModelScope.launch {
        // Null when no UI model exists; Success still carries it.
        val newModel = uiState.uiModel?.copy(
            selectedSortType = action.marketSortType,
            selectedSortDirection = action.marketSortDirection
        )
        updateState(StickyState.Success(newModel))
        // Reset goes out before GetMarkets, so markets are requested after paging is cleared.
        sendAction(CreateSmartReBalanceUiAction.ResetPagingState)
        sendAction(CreateSmartReBalanceUiAction.GetMarkets)
    }
}
