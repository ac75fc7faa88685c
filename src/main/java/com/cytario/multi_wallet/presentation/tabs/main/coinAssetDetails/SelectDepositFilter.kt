/*
 * Applies a chosen transaction type to the deposit history. d() runs on the sheet state first, and
 * then the deposit view model receives the choice.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryUiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.TransactionType
import com.dokar.sheets.BottomSheetState

internal suspend fun selectDepositFilter(
    bottomSheetState: BottomSheetState,
    depositViewModel: DepositHistoryViewModel,
    transactionType: TransactionType,
) {
    bottomSheetState.d()
    // The transaction type is forwarded unchanged inside OnSelectedFilter, and nothing here checks
    // or maps it.
    depositViewModel.onAction(
        DepositHistoryUiAction.OnSelectedFilter(transactionType)
    )
}
