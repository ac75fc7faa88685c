/*
 * Cancels the withdraw tab's filters by calling d() on the sheet state and then sending one
 * OnCancelFilters action to the withdraw view model. If d() throws, no action is sent.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryViewModel
import com.dokar.sheets.BottomSheetState

internal suspend fun cancelWithdrawFilters(
    bottomSheetState: BottomSheetState,
    withdrawViewModel: WithdrawHistoryViewModel,
) {
    bottomSheetState.d()
    withdrawViewModel.onAction(WithdrawHistoryUiAction.OnCancelFilters)
}
