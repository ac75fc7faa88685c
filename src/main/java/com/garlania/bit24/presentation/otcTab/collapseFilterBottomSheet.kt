/*
 * Suspends while the given sheet collapses; used for the filter sheet.
 */
package com.garlania.bit24.presentation.otcTab

import com.dokar.sheets.BottomSheetState

suspend fun collapseFilterBottomSheet(
    filterBottomSheetState: BottomSheetState
) {
    filterBottomSheetState.collapse()
}
