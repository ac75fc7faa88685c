/*
 * Opens the coin bottom sheet by expanding its state from a coroutine.
 */
package com.cytario.security.presentation.pages.filter_address

import com.dokar.sheets.BottomSheetState

internal class CoinSheetHide(
    private val sheetState: BottomSheetState
) {

    suspend fun run() {
        sheetState.expand()
    }
}
