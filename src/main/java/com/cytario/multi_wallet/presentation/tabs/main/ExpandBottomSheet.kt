/*
 * Emits Expanded on the bottom sheet flow after a successful withdraw authorization check.
 */
package com.cytario.multi_wallet.presentation.tabs.main

import com.dokar.sheets.BottomSheetValue

internal suspend fun MainWalletTabViewModel.expandBottomSheet() {
    bottomSheetState.emit(BottomSheetValue.Expanded)
}
