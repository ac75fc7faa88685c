/*
 * Suspends while calling d on the given sheet state. dispatchSelectedRange makes the same call
 * first.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.dokar.sheets.BottomSheetState

suspend fun openSheet(sheetState: BottomSheetState) {
    sheetState.d()
}
