package com.cytario.spot_trade.presentation

import com.dokar.sheets.BottomSheetState

/**
 * Wraps the sheet state so the call can be handed around as a suspend function.
 */
internal class BottomSheetHideA(
    private val sheetState: BottomSheetState,
) {
    suspend operator fun invoke() {
        // Suspends until the sheet's state change, run with its default arguments, completes.
        sheetState.f()
    }
}
