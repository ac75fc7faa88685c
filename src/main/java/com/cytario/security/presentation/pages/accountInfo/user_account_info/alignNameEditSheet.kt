/*
 * Suspends while driving the name edit sheet to the state the UI model holds, so it must run
 * inside a coroutine.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

suspend fun alignNameEditSheet(
    currentModel: UserAccountInfoScreenUiModel,
    sheetState: BottomSheetState
) {
    // Only Collapsed and Expanded trigger a call; other values leave the sheet unchanged.
    when (currentModel.nameEditSheetValue) {
        BottomSheetValue.Collapsed -> sheetState.collapse()
        BottomSheetValue.Expanded -> sheetState.expand()
        else -> Unit
    }
}
