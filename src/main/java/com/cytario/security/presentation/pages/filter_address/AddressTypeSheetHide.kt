/*
 * Opens the address type bottom sheet by expanding its state from a coroutine.
 */
package com.cytario.security.presentation.pages.filter_address

import com.dokar.sheets.BottomSheetState

internal class AddressTypeSheetHide(
    private val sheetState: BottomSheetState
) {

    suspend fun run() {
        sheetState.expand()
    }
}
