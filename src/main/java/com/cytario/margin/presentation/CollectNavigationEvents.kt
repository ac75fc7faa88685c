/*
 * Calls f on the sheet state for each navigation event the view model emits.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.flow.collectLatest

suspend fun collectNavigationEvents(
    viewModel: MarginTradeViewModel,
    sheetState: BottomSheetState,
) {
    // A newer event cancels the previous block if it is still suspended.
    viewModel.navigationEvents.collectLatest {
        sheetState.f()
    }
}
