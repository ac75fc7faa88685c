/*
 * run sends OnSelectedStatus with MarginFeeStatus.ALL and waits on join() of what sendAction
 * returns, so d() on the sheet state is called only after that completes.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees

import com.cytario.services.pro.assets.domain.type.MarginFeeStatus
import com.dokar.sheets.BottomSheetState

private class SelectAllStatus(
    private val model: MarginFeesHistoryViewModel,
    private val sheetState: BottomSheetState,
) {
    suspend fun run() {
        model.sendAction(MarginFeesHistoryUiAction.OnSelectedStatus(MarginFeeStatus.ALL))
            .join()
        sheetState.d()
    }
}
