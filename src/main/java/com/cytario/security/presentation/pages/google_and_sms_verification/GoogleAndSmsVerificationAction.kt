/*
 * Defines the closed set of actions the verification screen can emit. Because the class is sealed,
 * a `when` over it can be exhaustive. The two data classes carry entered code text; the objects
 * are argument-free signals.
 */
package com.cytario.security.presentation.pages.google_and_sms_verification

import com.cytario.core.ui.viewmodel.UiAction

sealed class GoogleAndSmsVerificationAction : UiAction {
    data class OnEnteredSmsOtp(val otp: String) : GoogleAndSmsVerificationAction()
    data class OnEnteredGoogleOTP(val code: String) : GoogleAndSmsVerificationAction()
    data object OnVerifyCode : GoogleAndSmsVerificationAction()
    data object ResendSmsCode : GoogleAndSmsVerificationAction()
    data object NavigateBack : GoogleAndSmsVerificationAction()
    data object NavigateToSendTicket : GoogleAndSmsVerificationAction()
    data object GetTwoFaSettingsAndPop : GoogleAndSmsVerificationAction()
}
