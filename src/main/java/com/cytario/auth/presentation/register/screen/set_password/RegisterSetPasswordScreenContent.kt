/*
 * Renders the set-password content for the given UI model and hands it the view model's action
 * dispatcher; a null model draws nothing.
 */
package com.cytario.auth.presentation.register.screen.set_password

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class RegisterSetPasswordScreenContent(
    private val viewModel: RegisterSetPasswordScreenViewModel,
) : @Composable (
        RegisterSetPasswordScreenUiModel?,
        SnackbarHostState,
    ) -> Unit {
    @Composable
    override fun invoke(
        model: RegisterSetPasswordScreenUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        val uiModel = model ?: return
        // Passing sendAction as a reference routes every UI event from the content back into the
        // view model.
        RegisterSetPasswordContent(
            uiModel,
            viewModel::sendAction,
        )
    }
}
