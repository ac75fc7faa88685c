/*
 * Builds the screen's composable content; the snackbar state is ignored and a null model draws
 * nothing.
 */
package com.cytario.auth.presentation.deactivate_account

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

fun deactivateAccountScreenContent(
    viewModel: DeactivateAccountScreenViewModel,
): @Composable (DeactivateAccountScreenUiModel?, SnackbarHostState) -> Unit = { data, _ ->
    if (data != null) {
        // Screen events go straight to the view model's sendAction.
        DeactivateAccountScreen(data, viewModel::sendAction)
    }
}
