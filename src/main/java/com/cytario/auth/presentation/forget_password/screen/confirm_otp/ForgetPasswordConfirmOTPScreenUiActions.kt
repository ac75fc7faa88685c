/*
 * Lists every event the OTP confirmation screen can raise as a UiAction; because the interface is
 * sealed, a when over it can cover all seven cases without an else branch.
 */
package com.cytario.auth.presentation.forget_password.screen.confirm_otp

import android.content.Context
import com.cytario.core.ui.viewmodel.UiAction

sealed interface ForgetPasswordConfirmOTPScreenUiActions : UiAction {
    data object OnBackClicked : ForgetPasswordConfirmOTPScreenUiActions
    data object ConfirmOTPCode : ForgetPasswordConfirmOTPScreenUiActions
    data object RequestOTPCode : ForgetPasswordConfirmOTPScreenUiActions
    /**
     * Only two actions carry data: the OTP text here and a Context in ShowSupportSheet; the other
     * five are singleton objects.
     */
    data class OnOtpChanged(val otp: String) : ForgetPasswordConfirmOTPScreenUiActions
    data object StartTimer : ForgetPasswordConfirmOTPScreenUiActions
    data object StopTimer : ForgetPasswordConfirmOTPScreenUiActions
    data class ShowSupportSheet(val context: Context) : ForgetPasswordConfirmOTPScreenUiActions
}
