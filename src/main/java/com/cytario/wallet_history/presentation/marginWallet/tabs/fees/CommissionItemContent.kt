/*
 * Shows one commission transaction as a clickable row. The click launches, in the caller's
 * coroutine scope, a ShowCommissionDetails run built from the view model, this transaction and the
 * sheet state. A new run is built on every click.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees

import androidx.compose.runtime.Composable
import com.cytario.services.pro.assets.domain.entity.margin.CommissionTransaction
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.components.CommissionTransactionItem
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun CommissionItemContent(
    scope: CoroutineScope,
    viewModel: MarginFeesHistoryViewModel,
    sheetState: BottomSheetState,
    transaction: CommissionTransaction
) {
    CommissionTransactionItem(
        item = transaction,
        onClick = {
            scope.launch { ShowCommissionDetails(viewModel, transaction, sheetState).run() }
        }
    )
}
