/*
 * Moves the date picker sheet to the expanded or collapsed value held in the UI model.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

suspend fun datePickerSheetEffect(
    model: UserAccountInfoScreenUiModel,
    sheetState: BottomSheetState
) {
    // Values other than Expanded or Collapsed change nothing.
    when(model.datePickerSheetValue) {
        BottomSheetValue.Expanded -> { sheetState.expand() }
        BottomSheetValue.Collapsed -> { sheetState.collapse() }
        else -> {}
    }
}
