/*
 * Collapses or expands the postal code edit sheet to match the UI model, suspending, so it needs a
 * coroutine scope.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

suspend fun alignPostalCodeEditSheet(
    currentModel: UserAccountInfoScreenUiModel,
    sheetState: BottomSheetState
) {
    // Values other than the two listed reach else and leave the sheet unchanged.
    when (currentModel.postalCodeEditSheetValue) {
        BottomSheetValue.Collapsed -> sheetState.collapse()
        BottomSheetValue.Expanded -> sheetState.expand()
        else -> Unit
    }
}
