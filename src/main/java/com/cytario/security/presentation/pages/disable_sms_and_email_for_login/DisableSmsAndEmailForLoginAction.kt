/*
 * Lists the inputs the login-confirmation removal screen sends to its view model: ask for a code,
 * enter a code, confirm the removal, or go back.
 */
package com.cytario.security.presentation.pages.disable_sms_and_email_for_login

import com.cytario.core.ui.viewmodel.UiAction

sealed class DisableSmsAndEmailForLoginAction: UiAction {
    data object OnSendCode: DisableSmsAndEmailForLoginAction()
    data object DeactivateTwoFa: DisableSmsAndEmailForLoginAction()
    data object NavigateBack: DisableSmsAndEmailForLoginAction()
    data class OnEnteredOtp(val otp: String): DisableSmsAndEmailForLoginAction()
}
