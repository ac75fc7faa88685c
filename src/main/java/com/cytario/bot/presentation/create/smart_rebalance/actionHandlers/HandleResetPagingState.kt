/*
 * Resets the market and user-asset paging to a fresh PagingState and keeps the rest of the model;
 * it does nothing when no model is loaded.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState

fun CreateSmartReBalanceViewModel.handleResetPagingState() {
    uiState.uiModel?.copy(
        marketPagingState = PagingState(),
        userAssetsPagingState = PagingState(),
    ).also {
        updateState(StickyState.Success(it))
    }
}
