/*
 * Forwards run to the sheet state's d call and adds nothing else.
 */
package com.cytario.spot_trade.presentation

import com.dokar.sheets.BottomSheetState

class SpotTradeSheetHideEffect(
    private val sheetState: BottomSheetState
) {
    suspend fun run() {
        sheetState.d()
    }
}
