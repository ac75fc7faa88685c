/*
 * Forwards run to the sheet state's f call and adds nothing else.
 */
package com.cytario.spot_trade.presentation

import com.dokar.sheets.BottomSheetState

class SpotTradeSheetExpandEffectNine(
    private val sheetState: BottomSheetState
) {
    suspend fun run() {
        sheetState.f()
    }
}
