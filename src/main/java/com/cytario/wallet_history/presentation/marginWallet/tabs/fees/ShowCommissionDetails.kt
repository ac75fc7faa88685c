/*
 * run sends OnShowCommissionDetails for the transaction given at construction, then calls expand()
 * on the sheet state; unlike SelectStatus, it does not join the send first.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees

import com.cytario.services.pro.assets.domain.entity.margin.CommissionTransaction
import com.dokar.sheets.BottomSheetState

internal class ShowCommissionDetails(
    private val model: MarginFeesHistoryViewModel,
    private val transaction: CommissionTransaction,
    private val sheetState: BottomSheetState,
) {
    suspend fun run() {
        model.sendAction(MarginFeesHistoryUiAction.OnShowCommissionDetails(transaction))
        sheetState.expand()
    }
}
