/*
 * Builds two click handlers for the code confirmation screen: one opens the support sheet through
 * the view model, the other asks for a new code only when the timer state allows it.
 */
package com.cytario.auth.presentation.forget_password.screen.confirm_otp

import android.content.Context
import com.cytario.core.ui.component.ViewState

internal fun ForgetPasswordConfirmOTPScreenViewModel.onButtonClicked(context: Context): () -> Unit = {
    sendAction(ForgetPasswordConfirmOTPScreenUiActions.ShowSupportSheet(context))
}

internal fun requestVoiceOtp(
    uiModel: ForgetPasswordConfirmOTPScreenUiModel,
    onAction: (ForgetPasswordConfirmOTPScreenUiActions) -> Unit,
) = {
    with(uiModel.timerViewState) {
        val hasError = timerText != null
        val isFaScreen = isTwoFaScreen

        // A request is sent only when the countdown has stopped or this is the two-factor screen,
        // no send is loading, and no timer text is showing.
        if ((timerStopped || isFaScreen) && timerState != ViewState.Loading && !hasError) {
            onAction(ForgetPasswordConfirmOTPScreenUiActions.RequestOTPCode)
        }
    }
}
