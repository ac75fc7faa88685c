/*
 * Hides the passed sheet; must run inside a coroutine scope.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import com.dokar.sheets.BottomSheetState

internal suspend fun hideSheet(sheetState: BottomSheetState) {
    sheetState.hide()
}
