/*
 * Suspends until the one d() call on the given sheet state returns.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState

internal suspend fun expandSheetFive(sheetState: BottomSheetState) {
    sheetState.d()
}
