/*
 * Holds the whole two-factor confirmation screen state as one immutable value, replaced rather
 * than changed in place.
 */
package com.cytario.auth.presentation.login.screen.two_fa_confirmation

import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.UiModel

/**
 * Description, token and anti-phishing key are nullable. OtpResendTrigger gates resend requests on
 * timerViewState.
 */
data class LoginTwoFaConfirmationScreenUiModel(
    val selectedTwoFaOption: TwoFaOption,
    val buttonViewState: ViewState,
    val otp: String,
    val description: UiText?,
    val timer: Int,
    val isOTPFieldDisabled: Boolean,
    val token: String?,
    val timerViewState: TimerViewState,
    val supportButtonState: ViewState,
    val antiPhishingProtectionKey: String?
) : UiModel
