/*
 * Calls only d on the passed sheet state and touches nothing else.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState

suspend fun expandSheetOnly(sheetState: BottomSheetState) {
    sheetState.d()
}
