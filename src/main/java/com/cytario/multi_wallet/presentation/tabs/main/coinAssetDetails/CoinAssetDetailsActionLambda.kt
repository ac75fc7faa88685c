/*
 * Wraps the withdraw sheet flow in a plain two-argument callback. On each call, the returned
 * object passes the withdraw transaction type and status, along with the sheet state and withdraw
 * view model, to CoinAssetDetailsWithdrawAction.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import androidx.compose.runtime.Composable
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawStatus
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawTransactionType
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun CoinAssetDetailsActionLambda(
    scope: CoroutineScope,
    sheetState: BottomSheetState,
    withdrawViewModel: WithdrawHistoryViewModel,
) = object : Function2<WithdrawTransactionType, WithdrawStatus, Unit> {
    override fun invoke(type: WithdrawTransactionType, status: WithdrawStatus) {
        // The work is launched in the given scope, so invoke returns at once instead of waiting
        // for the withdraw action.
        scope.launch {
            CoinAssetDetailsWithdrawAction(sheetState, withdrawViewModel, type, status)
        }
    }
}
