/*
 * Runs a suspending call on the sheet state, then forwards the chosen transfer type filter to the
 * transfer history view model as a selection action.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.TransferTypeFilter
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryViewModel
import com.dokar.sheets.BottomSheetState

suspend fun selectTransferTypeFilter(
    sheetState: BottomSheetState,
    transferHistoryViewModel: TransferHistoryViewModel,
    typeFilter: TransferTypeFilter
) {
    // The sheet call completes before the action is dispatched
    sheetState.d()
    // Not dispatched if the sheet call throws or the coroutine is cancelled first.
    transferHistoryViewModel.onAction(TransferHistoryUiAction.OnSelectedTransferTypeFilter(typeFilter))
}
