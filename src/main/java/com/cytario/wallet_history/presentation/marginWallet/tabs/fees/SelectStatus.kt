/*
 * run sends OnSelectedStatus for the status given at construction and waits on join() of the
 * result, so d() on the sheet state follows that action.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees

import com.cytario.services.pro.assets.domain.type.MarginFeeStatus
import com.dokar.sheets.BottomSheetState

private class SelectStatus(
    private val model: MarginFeesHistoryViewModel,
    private val status: MarginFeeStatus,
    private val sheetState: BottomSheetState,
) {
    suspend fun run() {
        model.sendAction(MarginFeesHistoryUiAction.OnSelectedStatus(status))
            .join()
        sheetState.d()
    }
}
