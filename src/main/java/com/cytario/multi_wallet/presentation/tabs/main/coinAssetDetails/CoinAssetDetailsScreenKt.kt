package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.dokar.sheets.BottomSheetState

/**
 * Suspends until the sheet's pending state change completes, so callers can sequence work after
 * the sheet settles.
 */
suspend fun BottomSheetState.awaitBottomSheetState() {
    // Runs the sheet's suspending state change
    this.d()
}
