/*
 * Calls f on the bottom sheet state, suspending until that call returns.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState

private suspend fun BottomSheetState.hideSheetStep() {
    f()
}
