/*
 * Suspends while the given sheet collapses; used for the date-range sheet.
 */
package com.garlania.bit24.presentation.otcTab

import com.dokar.sheets.BottomSheetState

suspend fun collapseDateRangePickerBottomSheet(
    dateRangePickerBottomSheetState: BottomSheetState
) {
    dateRangePickerBottomSheetState.collapse()
}
