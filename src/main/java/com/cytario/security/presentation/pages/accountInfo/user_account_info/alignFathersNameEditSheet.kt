/*
 * Brings the father's-name edit sheet to the collapsed or expanded state held in the UI model; it
 * suspends during the sheet's animation.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

suspend fun alignFathersNameEditSheet(
    currentModel: UserAccountInfoScreenUiModel,
    sheetState: BottomSheetState
) {
    // Values other than Collapsed and Expanded fall to else, so nothing happens.
    when (currentModel.fathersNameEditSheetValue) {
        BottomSheetValue.Collapsed -> sheetState.collapse()
        BottomSheetValue.Expanded -> sheetState.expand()
        else -> Unit
    }
}
