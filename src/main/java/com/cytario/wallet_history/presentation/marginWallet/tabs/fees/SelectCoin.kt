/*
 * run calls d() on the sheet state, then sends OnSelectedCoin carrying the MarketListItem fixed at
 * construction; if d() throws, no action is sent.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees

import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.BottomSheetState

private class SelectCoin(
    private val sheetState: BottomSheetState,
    private val model: MarginFeesHistoryViewModel,
    private val item: MarketListItem,
) {
    suspend fun run() {
        sheetState.d()
        model.sendAction(MarginFeesHistoryUiAction.OnSelectedCoin(item))
    }
}
