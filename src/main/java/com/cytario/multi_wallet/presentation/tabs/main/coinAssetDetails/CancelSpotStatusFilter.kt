/*
 * Runs a suspending call on the bottom sheet state, then sends the cancel-status-filter action to
 * the spot history view model.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryViewModel
import com.dokar.sheets.BottomSheetState

suspend fun cancelSpotStatusFilter(
    sheetState: BottomSheetState,
    spotHistoryViewModel: SpotHistoryViewModel
) {
    // The sheet call completes before the action is dispatched
    sheetState.d()
    // Skipped if the sheet call throws or the calling coroutine is cancelled first.
    spotHistoryViewModel.onAction(SpotHistoryUiAction.OnCancelStatusFilter)
}
