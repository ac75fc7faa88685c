/*
 * Wraps TransferHistoryViewModel so UI code can treat it as a (TransferHistoryUiAction) -> Unit
 * function. The wrapper holds no state of its own.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryViewModel

class TransferHistoryActionCallback(
    private val viewModel: TransferHistoryViewModel
) : (TransferHistoryUiAction) -> Unit {
    override fun invoke(p1: TransferHistoryUiAction) {
        // The view model handles each action; the wrapper adds nothing.
        viewModel.onAction(p1)
    }
}
