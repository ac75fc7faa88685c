/*
 * Runs a suspending call on the sheet state, then passes the chosen status to the spot history
 * view model as a selected-status-filter action.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryStatus
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryViewModel
import com.dokar.sheets.BottomSheetState

suspend fun selectSpotStatusFilter(
    sheetState: BottomSheetState,
    spotHistoryViewModel: SpotHistoryViewModel,
    status: SpotHistoryStatus
) {
    // The sheet call completes before the action is dispatched
    sheetState.d()
    // The status is wrapped as given, with no check or mapping here.
    spotHistoryViewModel.onAction(SpotHistoryUiAction.OnSelectedStatusFilter(status))
}
