/*
 * Renders the two-factor options screen through a callable object. The constructor fixes the
 * contact strings, the verification flags, the loading flag and the view model, and each
 * composable call forwards them with the given UI model to TwoFaOptionsContent.
 */
package com.cytario.auth.presentation.login.screen.two_fa_confirmation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class LoginTwoFaConfirmationScreenLambda(
    val email: String,
    val phone: String,
    val isEmailVerified: Boolean,
    val isPhoneVerified: Boolean,
    val isLoading: Boolean,
    val viewModel: LoginTwoFaConfirmationScreenViewModel
) {
    @Composable
    operator fun invoke(uiModel: LoginTwoFaConfirmationScreenUiModel?, snackbarHostState: SnackbarHostState) {
        // A null UI model renders nothing, so content appears only once the screen has a model.
        uiModel ?: return
        TwoFaOptionsContent(
            uiModel = uiModel,
            mobile = phone,
            emailText = email,
            mobileConfirmed = isEmailVerified,
            authenticatorConfirmed = isPhoneVerified,
            isLoading = isLoading,
            onAction = viewModel::sendAction,
        )
    }
}
