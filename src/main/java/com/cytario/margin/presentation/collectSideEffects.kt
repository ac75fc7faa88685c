/*
 * Calls f on the given sheet state each time the view model emits a side effect.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.flow.collectLatest

suspend fun collectSideEffects(viewModel: MarginTradeViewModel, sheetState: BottomSheetState) {
    // collectLatest cancels an unfinished f call when a newer effect arrives.
    viewModel.sideEffects.collectLatest {
        sheetState.f()
    }
}
