/*
 * Reports a picked coin, then collapses the coin sheet.
 */
package com.cytario.security.presentation.pages.filter_address

import com.cytario.core.domain.model.Coin
import com.dokar.sheets.BottomSheetState

internal class SelectCoin(
    private val sendAction: (FilterAddressAction) -> Unit,
    private val coin: Coin,
    private val sheetState: BottomSheetState
) {

    /**
     * Sending first means the selection stands even if the collapse is cancelled.
     */
    suspend fun run() {
        sendAction(FilterAddressAction.OnCoinSelected(coin))
        sheetState.collapse()
    }
}
