/*
 * run calls d() on the sheet state, then sends OnDateSelected with a null range, as
 * SelectDateRange does when built with null.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees

import com.dokar.sheets.BottomSheetState

private class SelectNoDate(
    private val model: MarginFeesHistoryViewModel,
    private val sheetState: BottomSheetState,
) {
    suspend fun run() {
        sheetState.d()
        model.sendAction(MarginFeesHistoryUiAction.OnDateSelected(null))
    }
}
