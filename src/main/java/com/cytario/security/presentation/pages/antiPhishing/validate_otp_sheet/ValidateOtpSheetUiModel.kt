package com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.UiModel

/**
 * Defaults give an empty code, no error and a 15 second timer before any OTP has been requested.
 */
data class ValidateOtpSheetUiModel(
    val mobileNumber: String = "",
    val code: String = "",
    val buttonViewState: ViewState = ViewState.Content,
    val timerViewState: TimerViewState = TimerViewState(
        timerSecond = 15
    ),
    val otpError: String? = null,
) : UiModel {
    /**
     * True only while the timer is stopped and its state is still loading, i.e. when
     * timerStopped is set and timerState is Loading.
     */
    val isLoading: Boolean
        get() = timerViewState.timerStopped && timerViewState.timerState == ViewState.Loading
}
