/*
 * Clears the deposit tab's transaction type filter by calling d() on the sheet state first. Only
 * after it returns does the deposit view model receive OnCancelTransactionTypeFilter.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryViewModel
import com.dokar.sheets.BottomSheetState

internal suspend fun cancelDepositTransactionTypeFilter(
    bottomSheetState: BottomSheetState,
    depositViewModel: DepositHistoryViewModel
) {
    bottomSheetState.d()
    depositViewModel.onAction(DepositHistoryUiAction.OnCancelTransactionTypeFilter)
}
