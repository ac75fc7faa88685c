/*
 * Forwards to one suspending call on the passed sheet state.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.dokar.sheets.BottomSheetState

suspend fun hideTransferTypeFilterSheet(sheetState: BottomSheetState) {
    sheetState.d()
}
