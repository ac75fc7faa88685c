/*
 * Holds the confirm-mobile screen state that the view model replaces with a changed copy on each
 * update: the typed code and its validation rule, a message, step progress, destination and resend
 * timer.
 */
package com.cytario.auth.presentation.confirmMobile

import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.auth.ConfirmMobileDestination
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.util.common.validation.Validation

data class ConfirmMobileScreenUiModel(
    val buttonViewState: ViewState = ViewState.Content,
    val description: UiText?,
    val codeValidation: Validation,
    val mobile: String,
    val otp: String,
    val stepCount: Int,
    val currentStep: Int,
    val destination: ConfirmMobileDestination,
    val timerViewState: TimerViewState,
) : UiModel
