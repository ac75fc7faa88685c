package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel

/**
 * Debounced search trigger: Resets paging state and triggers fetching user assets with updated filter.
 */
internal suspend fun CreateSmartReBalanceViewModel.handleObserveDebounceAssetSearch() {
    // The paging state is reset first so that the fetch starts from the first page with the new
    // search term.
    sendAction(CreateSmartReBalanceUiAction.ResetPagingState)
    sendAction(CreateSmartReBalanceUiAction.GetUserAssets)
}
