/*
 * Suspends on a single call to the given bottom sheet state.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.dokar.sheets.BottomSheetState

suspend fun hideSpotStatusFilterSheet(sheetState: BottomSheetState) {
    sheetState.d()
}
