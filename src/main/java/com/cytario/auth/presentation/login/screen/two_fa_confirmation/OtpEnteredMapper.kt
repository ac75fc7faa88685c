package com.cytario.auth.presentation.login.screen.two_fa_confirmation

import android.content.Context

/* Wraps an entered OTP code into an OnOtpCodeEntered action. */
internal class OtpEnteredMapper(
    private val handler: (LoginTwoFaConfirmationScreenUiActions) -> Unit,
    private val context: Context
) : (String) -> Unit {
    /**
     * Each call builds a new action around the Context held since construction.
     */
    override fun invoke(otpCode: String) {
        handler(LoginTwoFaConfirmationScreenUiActions.OnOtpCodeEntered(context, otpCode))
    }
}
