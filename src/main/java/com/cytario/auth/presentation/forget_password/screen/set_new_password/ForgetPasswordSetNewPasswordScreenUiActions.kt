/*
 * Lists the five actions the set-new-password screen sends to its view model: the two field edits,
 * the submit, the back press and opening the support sheet.
 */
package com.cytario.auth.presentation.forget_password.screen.set_new_password

import android.content.Context

import com.cytario.core.ui.viewmodel.UiAction

internal sealed interface ForgetPasswordSetNewPasswordScreenUiActions : UiAction {

    /**
     * Carries the Context captured by the screen composable at the time of the click.
     */
    data class ShowSupportSheet(val context: Context) : ForgetPasswordSetNewPasswordScreenUiActions

    data class OnPasswordChanged(val password: String) : ForgetPasswordSetNewPasswordScreenUiActions

    data class OnConfirmPasswordChanged(val confirmPassword: String) :
        ForgetPasswordSetNewPasswordScreenUiActions

    data object SetNewPassword : ForgetPasswordSetNewPasswordScreenUiActions

    data object OnBackClicked : ForgetPasswordSetNewPasswordScreenUiActions

}
