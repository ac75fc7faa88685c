package com.cytario.spot_trade.presentation

import com.dokar.sheets.BottomSheetState

/**
 * Must be invoked from a coroutine because the call on sheetState suspends.
 */
internal class BottomSheetHideC(
    private val sheetState: BottomSheetState,
) {
    suspend operator fun invoke() {
        // Suspends until the sheet's state change, run with its default arguments, completes.
        sheetState.f()
    }
}
