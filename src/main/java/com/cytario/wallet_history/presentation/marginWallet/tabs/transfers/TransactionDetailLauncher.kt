/*
 * Wraps showTransactionDetail as a three-argument function value; each call launches it on scope
 * with the held sheet state and view model and the given symbol, faName and optional appIcon.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TransactionDetailLauncher(
    val viewModel: MarginTransfersHistoryViewModel,
    val sheetState: BottomSheetState,
    val scope: CoroutineScope,
) : (String, String, String?) -> Unit {
    override fun invoke(symbol: String, faName: String, appIcon: String?) {
        scope.launch {
            showTransactionDetail(sheetState, viewModel, symbol, faName, appIcon)
        }
    }
}
