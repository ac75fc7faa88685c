/*
 * Closes the date sheet, then clears the range by sending OnDateSelected(null) once hide returns.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import com.dokar.sheets.BottomSheetState

internal suspend fun clearSelectedDate(
    sheetState: BottomSheetState,
    viewModel: BotOrdersHistoryTabViewModel
) {
    sheetState.hide()
    viewModel.sendAction(BotOrdersHistoryTabUiAction.OnDateSelected(null))
}
