package com.cytario.dual_investment.presentation.conslist

import com.dokar.sheets.BottomSheetState

// Opens the sheet while the support flag is set, closes it otherwise.
internal suspend fun CoinsListModel.syncSupportSheet(
    sheetState: BottomSheetState
) {
    // Keyed on showSupportSheet; handleSupportChat clears the flag by dismissing the sheet.
    if (showSupportSheet) {
        sheetState.f()
    } else {
        sheetState.d()
    }
}
