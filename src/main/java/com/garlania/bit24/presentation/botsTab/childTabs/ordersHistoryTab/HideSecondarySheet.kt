/*
 * Closes the given sheet; sends nothing to the view model.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import com.dokar.sheets.BottomSheetState

internal suspend fun hideSecondarySheet(sheetState: BottomSheetState) {
    sheetState.hide()
}
