/*
 * Calls d() on the sheet, and only once that returns sends the view model the display-type change
 * action.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState

internal suspend fun expandSheetThenChangeDisplayType(
    viewModel: MarginTradeViewModel,
    sheetState: BottomSheetState,
) {
    sheetState.d()
    viewModel.onAction(MarginTradeUiAction.OnChangeTradeDisplayType)
}
