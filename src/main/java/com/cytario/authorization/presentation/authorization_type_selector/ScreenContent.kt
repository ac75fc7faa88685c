/*
 * Composes the selector's main content once a UI model is present, passing the view model's
 * sendAction as the event sink; a null model draws nothing and the snackbar state is ignored.
 */
package com.cytario.authorization.presentation.authorization_type_selector

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class ScreenContent(
    private val viewModel: AuthorizationTypeSelectorScreenViewModel
) : @Composable (AuthorizationTypeSelectorScreenUiModel?, SnackbarHostState) -> Unit {
    @Composable
    override fun invoke(uiState: AuthorizationTypeSelectorScreenUiModel?, snackbarHostState: SnackbarHostState) {
        if (uiState != null) {
            AuthorizationTypeSelectorContent(
                model = uiState,
                onEvent = viewModel::sendAction
            )
        }
    }
}
