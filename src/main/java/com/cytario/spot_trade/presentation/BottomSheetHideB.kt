package com.cytario.spot_trade.presentation

import com.dokar.sheets.BottomSheetState

/**
 * Holds only the sheet state, and each call runs the suspend call again.
 */
internal class BottomSheetHideB(
    private val sheetState: BottomSheetState,
) {
    suspend operator fun invoke() {
        // Suspends until the sheet's state change, run with its default arguments, completes.
        sheetState.f()
    }
}
