/*
 * Lists the actions the password sheet sends: the new text after each keystroke, a confirm request
 * from the Done key or the button, and closing.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.enter_password

import com.cytario.core.ui.viewmodel.UiAction

sealed interface EnterPasswordBottomSheetUiActions : UiAction {
    data class ChangePassword(
        val password: String
    ) : EnterPasswordBottomSheetUiActions

    data object ConfirmPassword : EnterPasswordBottomSheetUiActions

    data object CloseSheet : EnterPasswordBottomSheetUiActions
}
