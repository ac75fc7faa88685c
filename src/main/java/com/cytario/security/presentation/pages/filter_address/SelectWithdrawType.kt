/*
 * Reports a picked withdraw type, then collapses its sheet.
 */
package com.cytario.security.presentation.pages.filter_address

import com.cytario.security.presentation.util.WithdrawType
import com.dokar.sheets.BottomSheetState

internal class SelectWithdrawType(
    private val sendAction: (FilterAddressAction) -> Unit,
    private val withdrawType: WithdrawType,
    private val sheetState: BottomSheetState
) {

    /**
     * The action is sent before the suspending collapse, so cancelling the collapse keeps the
     * selection.
     */
    suspend fun run() {
        sendAction(FilterAddressAction.OnWithdrawTypeSelected(withdrawType))
        sheetState.collapse()
    }
}
