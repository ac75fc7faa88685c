/*
 * Lists the user events the change-password form sends to its view model: leaving the screen,
 * submitting, new text in each of the three password fields, and focus changes of the new password
 * field.
 */
package com.cytario.security.presentation.pages.change_password

import com.cytario.core.ui.viewmodel.UiAction

sealed class ChangePasswordAction : UiAction {
    data object NavigateBack : ChangePasswordAction()
    data object OnChangePassword : ChangePasswordAction()
    data class OnEnteredCurrentPassword(val password: String) : ChangePasswordAction()
    data class OnEnteredNewPassword(val password: String) : ChangePasswordAction()

    data class OnEnteredReNewPassword(val password: String) : ChangePasswordAction()

    data class OnPasswordFieldFocusChanged(val isFocused: Boolean) : ChangePasswordAction()
}
