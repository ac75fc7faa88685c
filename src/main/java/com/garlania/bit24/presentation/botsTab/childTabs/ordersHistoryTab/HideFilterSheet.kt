/*
 * Closes the given sheet by suspending on its hide call.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import com.dokar.sheets.BottomSheetState

internal suspend fun hideFilterSheet(sheetState: BottomSheetState) {
    sheetState.hide()
}
