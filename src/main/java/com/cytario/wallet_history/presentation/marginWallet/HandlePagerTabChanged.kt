/*
 * Maps the pager's current page index to the tab with that ordinal and sends it as a pager-change
 * action, so the index must stay below the tab count.
 */
package com.cytario.wallet_history.presentation.marginWallet

import androidx.compose.foundation.pager.PagerState
import com.cytario.wallet_history.presentation.marginWallet.model.MarginWalletHistoryTab

internal suspend fun handlePagerTabChanged (
    model: MarginWalletHistoryViewModel,
    pagerState: PagerState
) {
    model.sendAction(MarginWalletHistoryUiAction.OnPagerTabChanged(MarginWalletHistoryTab.entries[pagerState.currentPage]))
}
