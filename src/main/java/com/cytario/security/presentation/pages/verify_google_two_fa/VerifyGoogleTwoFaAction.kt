/*
 * User intents sent from the Google two-factor screen to its view model: typed code and password
 * text, verify and withdraw-password confirm taps, sheet dismissal, and back navigation.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa

import com.cytario.core.ui.viewmodel.UiAction

sealed class VerifyGoogleTwoFaAction : UiAction {
    data class OnEnteredOTP(val otp: String) : VerifyGoogleTwoFaAction()
    data class OnEnteredPassword(val password: String) : VerifyGoogleTwoFaAction()
    data object OnVerify : VerifyGoogleTwoFaAction()
    data object OnConfirmPasswordForWithdraw : VerifyGoogleTwoFaAction()
    data object DismissPasswordSheet : VerifyGoogleTwoFaAction()
    data object OnBackClicked : VerifyGoogleTwoFaAction()
}
