/*
 * Closes the sheet, then sends OnReset to the view model once hide has returned.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import com.dokar.sheets.BottomSheetState

internal suspend fun resetFilters(
    sheetState: BottomSheetState,
    viewModel: BotOrdersHistoryTabViewModel
) {
    sheetState.hide()
    viewModel.sendAction(BotOrdersHistoryTabUiAction.OnReset)
}
