/*
 * Holds the immutable state of the OTP confirmation screen; as a data class, it is updated by
 * copying with changed fields.
 */
package com.cytario.auth.presentation.forget_password.screen.confirm_otp

import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.UiModel

/**
 * Only mobile and hasCodeSubmittedBefore have defaults, so every other field must be supplied when
 * an instance is built.
 */
data class ForgetPasswordConfirmOTPScreenUiModel(
    val mobile: String = "",
    val otp: String,
    val timer: Int,
    val buttonViewState: ViewState,
    val isOTPFieldDisabled: Boolean,
    val description: UiText?,
    val hasCodeSubmittedBefore: Boolean = false,
    val token: String,
    val timerViewState: TimerViewState,
    val supportButtonState: ViewState,
    ) : UiModel
