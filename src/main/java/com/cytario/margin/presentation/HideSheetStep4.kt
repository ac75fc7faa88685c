/*
 * Exposes f on the sheet state as a suspending step private to this file.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState

private suspend fun BottomSheetState.hideSheetStep() {
    f()
}
