package com.cytario.auth.presentation.login.screen.two_fa_confirmation

import com.cytario.core.ui.component.ViewState

/* Requests a new OTP code when the timer state allows a resend. */
internal class OtpResendTrigger(
    private val model: LoginTwoFaConfirmationScreenUiModel,
    private val dispatch: (LoginTwoFaConfirmationScreenUiActions) -> Unit
) : () -> Unit {
    /**
     * Resend only when the timer has stopped or this is the two-factor screen, no request is
     * loading, and no countdown text is shown.
     */
    override fun invoke() = model.timerViewState.run {
        if ((timerStopped || isTwoFaScreen)
            && timerState != ViewState.Loading
            && model.timerViewState.timerText == null)
            dispatch(LoginTwoFaConfirmationScreenUiActions.RequestOTPCode)
    }
}
