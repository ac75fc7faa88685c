/*
 * run calls d() on the sheet state, then sends OnSelectedCoin with a null market to the view
 * model.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees

import com.dokar.sheets.BottomSheetState

private class SelectAllCoin(
    private val sheetState: BottomSheetState,
    private val model: MarginFeesHistoryViewModel,
) {
    suspend fun run() {
        sheetState.d()
        model.sendAction(MarginFeesHistoryUiAction.OnSelectedCoin(null))
    }
}
