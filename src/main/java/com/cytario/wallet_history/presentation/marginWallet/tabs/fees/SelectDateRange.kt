/*
 * run calls d() on the sheet state, then sends OnDateSelected with the range given at
 * construction; a null range is passed through unchanged.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.dokar.sheets.BottomSheetState

private class SelectDateRange(
    private val sheetState: BottomSheetState,
    private val model: MarginFeesHistoryViewModel,
    private val range: SelectedRange?,
) {
    suspend fun run() {
        sheetState.d()
        model.sendAction(MarginFeesHistoryUiAction.OnDateSelected(range))
    }
}
