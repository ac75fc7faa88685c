package com.cytario.auth.presentation.login.screen.edit_base_info

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Adapts the view model to the screen content. Nothing is drawn while the model is null.
 */
class LoginEditBaseInfoContent(
    private val viewModel: LoginEditBaseInfoScreenViewModel
) {
    // The snackbar host state is supplied by the caller but not used here.
    @Composable
    operator fun invoke(
        model: LoginEditBaseInfoScreenUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        if (model != null) {
            LoginEditBaseInfoScreenContent(
                loginEditBaseInfoScreenUiModel = model,
                loginEditBaseInfoScreenUiActions = viewModel::sendAction
            )
        }
    }
}
