/*
 * Runs after a debounced market search and sends the paging reset, then the market fetch.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel

/**
 * Debounced search trigger: resets paging and re-fetches.
 */
internal suspend fun CreateSmartReBalanceViewModel.handleObserveDebounceMarketSearch() {
    // Sent first, so the fetch follows the reset.
    sendAction(CreateSmartReBalanceUiAction.ResetPagingState)
    sendAction(CreateSmartReBalanceUiAction.GetMarkets)
}
