/*
 * Delegates to d on the sheet state, suspending the caller until it finishes.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState

suspend fun expandSheet(sheetState: BottomSheetState) {
    sheetState.d()
}
