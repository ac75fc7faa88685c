/*
 * Lists the events the confirm-mobile view model handles: going back, requesting and verifying an
 * SMS code, typing the code, and starting or stopping the resend countdown.
 */
package com.cytario.auth.presentation.confirmMobile

import com.cytario.core.ui.viewmodel.UiAction

sealed interface ConfirmMobileScreenUiActions : UiAction {

    data object OnBackClicked : ConfirmMobileScreenUiActions
    data object SendSecuritySettingsOtp : ConfirmMobileScreenUiActions

    data object VerifyMobile : ConfirmMobileScreenUiActions

    data class OnEnteredOtp(val code: String) : ConfirmMobileScreenUiActions

    /**
     * The number of seconds to count down, taken from the send result.
     */
    data class StartTimer(val seconds: Long) : ConfirmMobileScreenUiActions

    data object StopTimer : ConfirmMobileScreenUiActions

}
