/*
 * Suspends while calling f on the given bottom sheet state, and does nothing else.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.dokar.sheets.BottomSheetState

suspend fun launchSheet(sheetState: BottomSheetState) {
    sheetState.f()
}
