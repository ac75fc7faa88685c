package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

internal suspend fun syncProfitLossSheet(
    model: MarginTradeUiModel,
    sheetState: BottomSheetState,
) {
    // Only Expanded maps to f(); every other sheet value, hidden or otherwise, falls through to
    // d().
    when (model.profitLossSheetState) {
        BottomSheetValue.Expanded -> {
            sheetState.f()
        }

        else -> {
            sheetState.d()
        }
    }
}
