/*
 * Private suspending extension that calls f on the sheet state and nothing more.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState

private suspend fun BottomSheetState.hideSheetStep() {
    f()
}
