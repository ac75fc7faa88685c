/*
 * Runs a suspending call on the bottom sheet state, then sends the cancel action for the transfer
 * type filter to the transfer history view model.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryViewModel
import com.dokar.sheets.BottomSheetState

suspend fun cancelTransferTypeFilter(
    sheetState: BottomSheetState,
    transferHistoryViewModel: TransferHistoryViewModel
) {
    // The sheet call completes before the action is dispatched
    sheetState.d()
    // Never reached if the sheet call throws or the coroutine is cancelled.
    transferHistoryViewModel.onAction(TransferHistoryUiAction.OnCancelTransferTypeFilter)
}
