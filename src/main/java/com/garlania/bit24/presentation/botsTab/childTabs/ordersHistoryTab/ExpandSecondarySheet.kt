/*
 * Opens the given sheet by suspending on its expand call.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import com.dokar.sheets.BottomSheetState

internal suspend fun expandSecondarySheet(sheetState: BottomSheetState) {
    sheetState.expand()
}
