/*
 * Defines the actions the email activation screen sends for input, code requests, dialog toggling,
 * navigation and screen reset.
 */
package com.cytario.security.presentation.pages.activate_email

import com.cytario.core.ui.viewmodel.UiAction

/**
 * Sealed, so a when over it covers all seven cases without an else branch.
 */
sealed class ActivateEmailAction: UiAction {

    data object OnResetScreenState : ActivateEmailAction()

    data object NavigateBack : ActivateEmailAction()

    data object OnToggleHelpDialog : ActivateEmailAction()

    data class OnEnteredEmail(val email: String) : ActivateEmailAction()

    data class OnEnteredOtp(val otp: String) : ActivateEmailAction()

    data object OnGetEmailCode : ActivateEmailAction()

    data object OnActionButtonClicked : ActivateEmailAction()

}
