/*
 * Closes the given sheet and returns once hide returns.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import com.dokar.sheets.BottomSheetState

internal suspend fun hideTertiarySheet(sheetState: BottomSheetState) {
    sheetState.hide()
}
