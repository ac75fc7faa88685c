package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

internal suspend fun syncProfitLossSheet(
    model: MarginTradeUiModel,
    sheetState: BottomSheetState,
) {
    // Only Expanded expands the sheet; every other sheet value, hidden or otherwise, collapses it.
    when (model.profitLossSheetState) {
        BottomSheetValue.Expanded -> {
            sheetState.expand()
        }

        else -> {
            sheetState.collapse()
        }
    }
}
