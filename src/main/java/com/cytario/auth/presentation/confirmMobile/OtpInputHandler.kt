/*
 * Adapts single-string UI callbacks on the confirm-mobile screen: entered OTP text becomes an
 * action, and timer text is written into the current UI model.
 */
package com.cytario.auth.presentation.confirmMobile

class OtpInputHandler(private val onAction: (ConfirmMobileScreenUiActions) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        onAction(ConfirmMobileScreenUiActions.OnEnteredOtp(value))
    }
}

// Puts the given text into the timer of the current UI model.
class TimerTextHandler(private val viewModel: ConfirmMobileScreenViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        // Only timerText is replaced; every other field is copied as it is.
        viewModel.setUiModel(
            viewModel.currentUiModel.copy(
                timerViewState = viewModel.currentUiModel.timerViewState.copy(timerText = value)
            )
        )
    }
}
