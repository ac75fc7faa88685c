/*
 * Defines every action the two-factor confirmation screen can send through UiAction. Actions that
 * need no data are singleton data objects, compared by identity. Confirming, opening support and
 * entering a code are data classes that carry an Android Context. Entering a code also carries the
 * typed string.
 */
package com.cytario.auth.presentation.login.screen.two_fa_confirmation

import android.content.Context

import com.cytario.core.ui.viewmodel.UiAction

interface LoginTwoFaConfirmationScreenUiActions : UiAction {

    data object OnBackClicked: LoginTwoFaConfirmationScreenUiActions

    data object OnConfirmByAuthenticatorClicked : LoginTwoFaConfirmationScreenUiActions

    data object OnConfirmByEmailClicked : LoginTwoFaConfirmationScreenUiActions

    data object OnConfirmBySMSClicked : LoginTwoFaConfirmationScreenUiActions

    /**
     * OtpResendTrigger dispatches this only when the timer is stopped or flagged as the two-factor
     * screen, is not loading, and shows no timer text.
     */
    data object RequestOTPCode : LoginTwoFaConfirmationScreenUiActions

    data object GetAllUserConfigs : LoginTwoFaConfirmationScreenUiActions

    data object DeleteAllHighRiskAlertItems : LoginTwoFaConfirmationScreenUiActions

    data object StartTimer : LoginTwoFaConfirmationScreenUiActions

    data object StopTimer : LoginTwoFaConfirmationScreenUiActions

    /**
     * ConfirmOtpClickHandler and ConfirmOtpSubmitHandler both build this action, so a click and a
     * submit reach the same handling.
     */
    data class ConfirmOTP(val context: Context) : LoginTwoFaConfirmationScreenUiActions

    data class OnShowSupportSheet(val context: Context) : LoginTwoFaConfirmationScreenUiActions

    /**
     * OtpEnteredMapper builds a fresh instance for each code string it receives.
     */
    data class OnOtpCodeEntered(
        val context: Context,
        val otpCode: String
    ) : LoginTwoFaConfirmationScreenUiActions
}
