/*
 * Closes the given sheet; call from a coroutine, since hide suspends.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import com.dokar.sheets.BottomSheetState

internal suspend fun hideDateSheet(sheetState: BottomSheetState) {
    sheetState.hide()
}
