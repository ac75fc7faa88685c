/*
 * Calls d on state first, then f on sheet, in that order.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState

private suspend fun dismissThenHideSheet(state: BottomSheetState, sheet: BottomSheetState) {
    state.d()
    sheet.f()
}
