/*
 * Syncs the phone edit sheet with the UI model's stored value, suspending while it collapses or
 * expands.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

suspend fun alignPhoneEditSheet(
    currentModel: UserAccountInfoScreenUiModel,
    sheetState: BottomSheetState
) {
    // Collapsed and Expanded each map to one call; any other value does nothing here.
    when (currentModel.phoneEditSheetValue) {
        BottomSheetValue.Collapsed -> sheetState.collapse()
        BottomSheetValue.Expanded -> sheetState.expand()
        else -> Unit
    }
}
