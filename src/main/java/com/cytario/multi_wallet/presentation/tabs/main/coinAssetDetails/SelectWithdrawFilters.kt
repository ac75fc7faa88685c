/*
 * Applies a withdraw transaction type and status together to the withdraw history view model,
 * after d() on the sheet state has returned.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawStatus
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawTransactionType
import com.dokar.sheets.BottomSheetState

internal suspend fun selectWithdrawFilters(
    bottomSheetState: BottomSheetState,
    withdrawViewModel: WithdrawHistoryViewModel,
    transactionType: WithdrawTransactionType,
    status: WithdrawStatus,
) {
    bottomSheetState.d()
    // Both values travel in a single OnSelectedFilters action, so the view model gets the pair at
    // once rather than as two separate updates.
    withdrawViewModel.onAction(
        WithdrawHistoryUiAction.OnSelectedFilters(transactionType, status)
    )
}
