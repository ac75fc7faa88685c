/*
 * Exposes WithdrawHistoryViewModel as a (WithdrawHistoryUiAction) -> Unit callback, so that
 * withdraw history UI can send actions to it.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryViewModel

class WithdrawHistoryActionCallback(
    private val viewModel: WithdrawHistoryViewModel
) : (WithdrawHistoryUiAction) -> Unit {
    override fun invoke(p1: WithdrawHistoryUiAction) {
        // The action passes straight through to onAction, on the caller's thread.
        viewModel.onAction(p1)
    }
}
