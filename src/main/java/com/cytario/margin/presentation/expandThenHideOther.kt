/*
 * Calls d on the first sheet state, then f on the other, strictly in that order.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState

suspend fun expandThenHideOther(sheetState: BottomSheetState, otherSheetState: BottomSheetState) {
    sheetState.d()
    otherSheetState.f()
}
