/*
 * Lists the events the enter-OTP registration screen sends to its view model, which handles each
 * one in its own branch of a when over this sealed set.
 */
package com.cytario.auth.presentation.register.screen.enter_otp

import android.content.Context
import com.cytario.core.ui.viewmodel.UiAction

sealed interface RegisterEnterOtpScreenUiActions : UiAction {
    data object StartTimer : RegisterEnterOtpScreenUiActions
    data object RequestOTPCode : RegisterEnterOtpScreenUiActions
    data object ConfirmOTPCode : RegisterEnterOtpScreenUiActions
    data class OnOtpChanged(val otp: String) : RegisterEnterOtpScreenUiActions
    data object OnBackClicked : RegisterEnterOtpScreenUiActions
    /**
     * Carries the Context that the view model passes on to the support chat binding.
     */
    data class OnShowSupportSheet(val context: Context) : RegisterEnterOtpScreenUiActions
    data object StopTimer : RegisterEnterOtpScreenUiActions
}
