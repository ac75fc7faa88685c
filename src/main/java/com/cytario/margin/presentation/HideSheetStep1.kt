/*
 * Wraps the sheet state's suspending call f as a private extension step.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState

private suspend fun BottomSheetState.hideSheetStep() {
    f()
}
