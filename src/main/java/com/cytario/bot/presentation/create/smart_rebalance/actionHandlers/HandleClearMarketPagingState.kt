/*
 * Resets market paging to a fresh PagingState, keeping every other field of the current model.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.ui.model.PagingState

internal fun CreateSmartReBalanceViewModel.handleClearMarketPagingState() {
    val p = uiState.uiModel
    updateUiState(
        p?.copy(marketPagingState = PagingState())
    )
}
