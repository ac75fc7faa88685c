/*
 * Lists every event the confirm-password screen sends to its view model, and being sealed lets a
 * when over them be checked for completeness. Only OnPasswordChanged and OnShowSupportSheet carry
 * data: the typed text and the Context for the support sheet.
 */
package com.cytario.auth.presentation.login.screen.confirm_password

import android.content.Context
import com.cytario.core.ui.viewmodel.UiAction

sealed interface LoginConfirmPasswordScreenUiActions : UiAction {

    data class OnPasswordChanged(val password: String) : LoginConfirmPasswordScreenUiActions

    data object OnForgetPasswordClicked : LoginConfirmPasswordScreenUiActions

    data object OnResetPasswordClicked : LoginConfirmPasswordScreenUiActions

    data object HideConfirmPasswordChangeDialog : LoginConfirmPasswordScreenUiActions

    data object OnBackClicked : LoginConfirmPasswordScreenUiActions

    data object OnConfirmPasswordClicked : LoginConfirmPasswordScreenUiActions

    data class OnShowSupportSheet(val context: Context) : LoginConfirmPasswordScreenUiActions
}
