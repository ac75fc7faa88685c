/*
 * Drives the province picker sheet to the collapsed or expanded state recorded in the UI model,
 * suspending during the change.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

suspend fun alignProvincePickerSheet(
    currentModel: UserAccountInfoScreenUiModel,
    sheetState: BottomSheetState
) {
    // Any other value reaches else, so no call is made and the sheet stays put.
    when (currentModel.provincePickerSheetValue) {
        BottomSheetValue.Collapsed -> sheetState.collapse()
        BottomSheetValue.Expanded -> sheetState.expand()
        else -> Unit
    }
}
