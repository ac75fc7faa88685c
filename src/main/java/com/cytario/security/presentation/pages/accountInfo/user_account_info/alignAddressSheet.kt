/*
 * Moves the address bottom sheet to the state stored in the UI model, so it must be called from a
 * coroutine.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

suspend fun alignAddressSheet(
    currentModel: UserAccountInfoScreenUiModel,
    sheetState: BottomSheetState
) {
    // Any value other than Collapsed or Expanded leaves the sheet as it is.
    when (currentModel.addressSheetValue) {
        BottomSheetValue.Collapsed -> sheetState.collapse()
        BottomSheetValue.Expanded -> sheetState.expand()
        else -> Unit
    }
}
