/*
 * Opens the given sheet; call from a coroutine, since expand suspends.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import com.dokar.sheets.BottomSheetState

internal suspend fun expandPrimarySheet(sheetState: BottomSheetState) {
    sheetState.expand()
}
