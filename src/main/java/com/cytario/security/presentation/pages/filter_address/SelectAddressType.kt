/*
 * Reports a picked address type, then collapses its sheet.
 */
package com.cytario.security.presentation.pages.filter_address

import com.cytario.security.presentation.util.AddressType
import com.dokar.sheets.BottomSheetState

internal class SelectAddressType(
    private val sendAction: (FilterAddressAction) -> Unit,
    private val addressType: AddressType,
    private val sheetState: BottomSheetState
) {

    /**
     * The action is sent before the suspending collapse, so a cancelled collapse cannot drop the
     * selection.
     */
    suspend fun run() {
        sendAction(FilterAddressAction.OnAddressTypeSelected(addressType))
        sheetState.collapse()
    }
}
