/*
 * Lists the user intents that the authenticator-code screen sends to its view model: typed
 * authenticator and SMS codes, an SMS resend, verification, and two navigations.
 */
package com.cytario.security.presentation.pages.google_code

import com.cytario.core.ui.viewmodel.UiAction

sealed class GoogleCodeAction : UiAction {
    data class OnEnteredOTP(val otp: String) : GoogleCodeAction()
    data class OnEnteredSmsOtp(val sms: String) : GoogleCodeAction()
    data object ResendSmsCode : GoogleCodeAction()
    data object OnVerifyCode : GoogleCodeAction()
    data object NavigateToSendTicket : GoogleCodeAction()
    data object NavigateBack : GoogleCodeAction()
}
