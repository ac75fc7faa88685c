/*
 * Sends the balance error dismiss action, waits 300 ms, then calls f on the sheet state.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.delay

suspend fun dismissBalanceErrorAndHide(
    viewModel: MarginTradeViewModel,
    sheetState: BottomSheetState
) {
    viewModel.onAction(MarginTradeUiAction.DismissBalanceErrorDialog)
    // f starts only after this pause.
    delay(300)
    sheetState.f()
}
