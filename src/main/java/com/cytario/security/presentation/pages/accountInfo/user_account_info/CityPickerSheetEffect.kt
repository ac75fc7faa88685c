/*
 * Moves the city picker sheet to the expanded or collapsed value held in the UI model.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

suspend fun cityPickerSheetEffect(
    model: UserAccountInfoScreenUiModel,
    sheetState: BottomSheetState
) {
    // Any other value leaves the sheet as it is.
    when(model.cityPickerSheetValue) {
        BottomSheetValue.Expanded -> { sheetState.expand() }
        BottomSheetValue.Collapsed -> { sheetState.collapse() }
        else -> {}
    }
}
