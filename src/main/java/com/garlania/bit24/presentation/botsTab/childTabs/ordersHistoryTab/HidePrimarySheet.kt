/*
 * Hides the given sheet; suspends until the hide call returns.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import com.dokar.sheets.BottomSheetState

internal suspend fun hidePrimarySheet(sheetState: BottomSheetState) {
    sheetState.hide()
}
