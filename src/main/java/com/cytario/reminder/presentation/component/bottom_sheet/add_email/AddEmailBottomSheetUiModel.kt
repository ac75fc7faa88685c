/*
 * Holds the screen state the view model replaces by copy on each change: the step, the typed email
 * and its error, the entered code and its error, the countdown start value, and the token a code
 * request returns.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.add_email

import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.UiModel

data class AddEmailBottomSheetUiModel(
    val currentStep: AddEmailStep,
    val email: String,
    val emailTextFieldViewState: ViewState,
    val emailInfoType: InfoType?,
    val buttonViewState: ViewState,
    val timerViewState: TimerViewState,
    val otp: String,
    val otpDescription: UiText?,
    val timer: Long,
    val token: String,
) : UiModel
