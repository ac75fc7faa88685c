/*
 * Collapses the withdraw type bottom sheet, and run must be called from a coroutine.
 */
package com.cytario.security.presentation.pages.filter_address

import com.dokar.sheets.BottomSheetState

internal class WithdrawTypeSheetCollapse(
    private val sheetState: BottomSheetState
) {

    suspend fun run() {
        sheetState.collapse()
    }
}
