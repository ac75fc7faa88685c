/*
 * Suspends while the given sheet expands; used for the date-range picker.
 */
package com.garlania.bit24.presentation.otcTab

import com.dokar.sheets.BottomSheetState

suspend fun expandBottomSheet(
    dateRangePickerBottomSheetState: BottomSheetState
) {
    dateRangePickerBottomSheetState.expand()
}
