/*
 * Only suspends on one call to the given sheet state.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.dokar.sheets.BottomSheetState

suspend fun hideTradeTypeSheet(sheetState: BottomSheetState) {
    sheetState.d()
}
