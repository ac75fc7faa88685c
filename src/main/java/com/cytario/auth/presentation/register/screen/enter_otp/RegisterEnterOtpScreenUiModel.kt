/*
 * Holds the whole display state of the enter-OTP screen, which the view model replaces with an
 * updated copy on each change.
 */
package com.cytario.auth.presentation.register.screen.enter_otp

import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.UiModel

/**
 * timer holds the code lifetime from the last send, and token is reused for verification and the
 * next screen.
 */
data class RegisterEnterOtpScreenUiModel(
    val totalSteps : Int = 3,
    val currentStep : Int = 1,
    val otp : String,
    val hasCodeSubmittedBefore : Boolean,
    val buttonViewState : ViewState,
    val description : UiText?,
    val timer: Int,
    val token : String,
    val isOTPFieldDisabled : Boolean,
    val timerViewState: TimerViewState,
    val supportButtonState : ViewState,
) : UiModel
