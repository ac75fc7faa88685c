/*
 * Clears the chosen coin by sending a null coin selection, then collapses the coin sheet.
 */
package com.cytario.security.presentation.pages.filter_address

import com.dokar.sheets.BottomSheetState

internal class ClearCoinSelection(
    private val sendAction: (FilterAddressAction) -> Unit,
    private val sheetState: BottomSheetState
) {

    suspend fun run() {
        sendAction(FilterAddressAction.OnCoinSelected(null))
        sheetState.collapse()
    }
}
