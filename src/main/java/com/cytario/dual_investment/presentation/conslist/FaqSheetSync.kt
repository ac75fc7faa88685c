package com.cytario.dual_investment.presentation.conslist

import com.dokar.sheets.BottomSheetState

// Opens the sheet while the FAQ flag is set, closes it otherwise.
internal suspend fun CoinsListModel.syncFaqSheet(
    sheetState: BottomSheetState
) {
    // Both branches run on every key change, including the first composition, where a false flag
    // closes the sheet.
    if (showFAQSheet) {
        sheetState.expand()
    } else {
        sheetState.collapse()
    }
}
