package com.cytario.dual_investment.presentation.conslist

import com.dokar.sheets.BottomSheetState

// Opens the sheet while the video flag is set, closes it otherwise.
internal suspend fun CoinsListModel.syncVideoSheet(
    sheetState: BottomSheetState
) {
    // Keyed on showVideoSheet, so this re-runs whenever that flag flips.
    if (showVideoSheet) {
        sheetState.expand()
    } else {
        sheetState.collapse()
    }
}
