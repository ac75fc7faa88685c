/*
 * Renders the set-new-password screen from a nullable model and routes its actions back to the
 * view model.
 */
package com.cytario.auth.presentation.forget_password.screen.set_new_password

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class ScreenContent(
    private val viewModel: ForgetPasswordSetNewPasswordScreenViewModel
) {

    @Composable
    operator fun invoke(
        state: ForgetPasswordSetNewPasswordScreenUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // With a null state nothing is drawn until a model arrives.
        state?.let {
            ForgetPasswordSetNewPasswordScreen(
                uiModel = it,
                onAction = viewModel::sendAction
            )
        }
    }
}
