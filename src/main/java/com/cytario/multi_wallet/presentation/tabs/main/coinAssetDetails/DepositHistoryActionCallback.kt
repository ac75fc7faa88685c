/*
 * Adapts a DepositHistoryViewModel into a plain (DepositHistoryUiAction) -> Unit function value,
 * so UI code can take a callback instead of the view model.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryViewModel

class DepositHistoryActionCallback(
    private val viewModel: DepositHistoryViewModel
) : (DepositHistoryUiAction) -> Unit {
    override fun invoke(p1: DepositHistoryUiAction) {
        // Each action is passed on unchanged, with no filtering or buffering.
        viewModel.onAction(p1)
    }
}
