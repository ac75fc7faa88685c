package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState

/**
 * Suspending function to hide a sheet
 */
suspend fun hideSheet(sheetState: BottomSheetState) {
    // Returns only once f() completes.
    sheetState.f()
}
