/*
 * Closes the date sheet, then sends the chosen range to the view model as OnDateSelected.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.dokar.sheets.BottomSheetState

internal suspend fun applySelectedDate(
    sheetState: BottomSheetState,
    localSelectedDate: SelectedRange?,
    viewModel: BotOrdersHistoryTabViewModel
) {
    sheetState.hide()
    // A null range is passed on unchanged as OnDateSelected(null).
    viewModel.sendAction(BotOrdersHistoryTabUiAction.OnDateSelected(localSelectedDate))
}
