/*
 * Suspends while the given sheet expands; used for the filter sheet.
 */
package com.garlania.bit24.presentation.otcTab

import com.dokar.sheets.BottomSheetState

suspend fun expandSecondBottomSheet(
    filterBottomSheetState: BottomSheetState
) {
    filterBottomSheetState.expand()
}
