package com.cytario.auth.presentation.forget_password.screen.enter_mobile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

// Renders the screen for the current UI model, if there is one
fun ScreenContentRenderer(
    viewModel: ForgetPasswordEnterMobileScreenViewModel
): @Composable (ForgetPasswordEnterMobileScreenUiModel?, SnackbarHostState) -> Unit =
    { uiState, _ ->
        uiState?.let {
            // Actions from the screen go to the view model's sendAction. The snackbar host is not
            // used.
            ForgetPasswordEnterMobileScreen(
                uiState = it,
                onAction = viewModel::sendAction
            )
        }
    }
