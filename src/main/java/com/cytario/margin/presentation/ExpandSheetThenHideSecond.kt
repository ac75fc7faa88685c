/*
 * Calls d() on the first sheet, then f() on the second, strictly in that order.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState

internal suspend fun expandSheetThenHideSecond(
    sheetState: BottomSheetState,
    secondSheetState: BottomSheetState,
) {
    sheetState.d()
    secondSheetState.f()
}
