/*
 * Callback a ForgetPasswordConfirmOTPScreenViewModel hands out, where kind picks the reaction.
 * Kind 0 stores the received value as the timer text in a Success state, and any other kind
 * ignores the value and sends StartTimer.
 */
package com.cytario.auth.presentation.forget_password.screen.confirm_otp

import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.StickyState

class ConfirmOtpResultHandler(
    val viewModel: ForgetPasswordConfirmOTPScreenViewModel,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            // Value must be a String here; anything else fails the cast with ClassCastException.
            0 -> viewModel.updateState(
                StickyState.Success(
                    viewModel.currentModel().copy(
                        timerViewState = viewModel.currentModel().timerViewState.copy(timerText = value as String)
                    )
                )
            )

            else -> viewModel.reduceState(ForgetPasswordConfirmOTPScreenUiActions.StartTimer)
        }
    }
}
