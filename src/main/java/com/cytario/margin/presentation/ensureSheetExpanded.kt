/*
 * Calls d on the given sheet state and suspends until it returns.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState

suspend fun ensureSheetExpanded(sheetState: BottomSheetState) {
    sheetState.d()
}
