/*
 * Packs one of two click actions into a no-argument function: opcode picks the branch, and state
 * and callback, held as Any, are cast to that branch's types only when invoked.
 */
package com.cytario.auth.presentation.register.screen.enter_otp

import android.content.Context
import com.cytario.core.ui.component.ViewState

// opcode 0 opens the support sheet; any other opcode asks for a new code once the timer allows it.
class EnterOtpDispatcher(
    val opcode: Int,
    val state: Any,
    val callback: Any
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // An opcode paired with the wrong state or callback types fails at the cast with
        // ClassCastException.
        when (opcode) {
            0 -> (state as RegisterEnterOtpScreenViewModel)
                .sendAction(RegisterEnterOtpScreenUiActions.OnShowSupportSheet(callback as Context))
            else -> run {
                val model = state as RegisterEnterOtpScreenUiModel
                val send = callback as (RegisterEnterOtpScreenUiActions) -> Unit
                val vs = model.timerViewState
                // Resend is sent only when no countdown text is showing and no timer load is
                // running. The timer must also have stopped, or this must be the two-factor
                // screen. Otherwise the click does nothing.
                if ((vs.timerStopped || vs.isTwoFaScreen) &&
                    vs.timerState != ViewState.Loading &&
                    model.timerViewState.timerText == null
                ) {
                    send(RegisterEnterOtpScreenUiActions.RequestOTPCode)
                }
            }
        }
    }
}
