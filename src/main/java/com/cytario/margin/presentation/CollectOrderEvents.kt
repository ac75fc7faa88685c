/*
 * Calls f on the sheet state for each order event the view model emits.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.flow.collectLatest

suspend fun collectOrderEvents(
    viewModel: MarginTradeViewModel,
    sheetState: BottomSheetState,
) {
    // A newer event cancels the previous block if it is still suspended.
    viewModel.orderEvents.collectLatest {
        sheetState.f()
    }
}
