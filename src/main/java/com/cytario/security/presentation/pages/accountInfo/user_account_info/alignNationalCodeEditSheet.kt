/*
 * Makes the national code edit sheet follow the model's stored sheet value by collapsing or
 * expanding it, suspending until done.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

suspend fun alignNationalCodeEditSheet(
    currentModel: UserAccountInfoScreenUiModel,
    sheetState: BottomSheetState
) {
    // Other values fall to else, so the sheet's current state stays untouched.
    when (currentModel.nationalCodeEditSheetValue) {
        BottomSheetValue.Collapsed -> sheetState.collapse()
        BottomSheetValue.Expanded -> sheetState.expand()
        else -> Unit
    }
}
