/*
 * Expands the given sheet; suspends until the expand call returns.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import com.dokar.sheets.BottomSheetState

internal suspend fun expandTertiarySheet(sheetState: BottomSheetState) {
    sheetState.expand()
}
