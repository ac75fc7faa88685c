/*
 * Private step that suspends on the sheet state's f and then returns.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState

private suspend fun BottomSheetState.hideSheetStep() {
    f()
}
