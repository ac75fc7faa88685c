/*
 * Collapses the given bottom sheet, then asks the withdraw history view model to refresh; being
 * internal, it can be called only within this module.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryViewModel
import com.dokar.sheets.BottomSheetState

internal suspend fun refreshWithdrawHistory(
    sheetState: BottomSheetState,
    withdrawHistoryViewModel: WithdrawHistoryViewModel
) {
    // The sheet call completes before the action is dispatched
    sheetState.collapse()
    // Runs only after collapse returns normally.
    withdrawHistoryViewModel.onAction(WithdrawHistoryUiAction.OnRefresh)
}
