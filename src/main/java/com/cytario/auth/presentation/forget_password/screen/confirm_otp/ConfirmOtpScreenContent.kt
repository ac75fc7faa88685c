/*
 * Wraps the code confirmation content for a fixed phone number and passes every user action from
 * it straight to the view model's sendAction.
 */
package com.cytario.auth.presentation.forget_password.screen.confirm_otp

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class ConfirmOtpScreenContent(
    private val phoneNumber: String,
    private val viewModel: ForgetPasswordConfirmOTPScreenViewModel,
) {
    @Composable
    operator fun invoke(
        uiModel: ForgetPasswordConfirmOTPScreenUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        // Nothing is drawn until a model exists, so a null model leaves the screen empty.
        uiModel?.let {
            ForgetPasswordConfirmOTPContent(
                phoneNumber = phoneNumber,
                model = uiModel,
                onAction = viewModel::sendAction
            )
        }
    }
}
