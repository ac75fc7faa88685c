/*
 * Holds the dialog's immutable UI state, changed only by copying it with new fields and passing
 * the copy to the view model's setModel.
 */
package com.cytario.security.presentation.pages.pin_code_dialog

import androidx.annotation.StringRes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.security.presentation.util.biometric.PinCodeProcessState

/**
 * error is a string resource id that AnimatedMessageContent shows when non-null, and
 * timerViewState.timerText fills its try-again message.
 */
data class PinCodeDialogModel(
    val pinCode: String = "",
    val tempPinCode: String = "",
    val isTimerWorking: Boolean = false,
    val supportsBiometric: Boolean = false,
    val processState: PinCodeProcessState = PinCodeProcessState.Confirming,
    val logoutBtnState: ViewState = ViewState.Content,
    val timerViewState: TimerViewState = TimerViewState(),
    val canShowBiometric: Boolean = false,
    @StringRes val error: Int? = null
): UiModel
