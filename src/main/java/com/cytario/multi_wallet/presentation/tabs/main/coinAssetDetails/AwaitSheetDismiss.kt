/*
 * Calls d() on the given sheet state and returns when that call returns, doing no other work.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.dokar.sheets.BottomSheetState

internal suspend fun awaitSheetDismiss(bottomSheetState: BottomSheetState) {
    bottomSheetState.d()
}
