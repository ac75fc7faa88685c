/*
 * Exposes the screen body as a composable callback that renders manualAuthorizationContent with
 * the model, the enabled flag and the view model's sendAction as the action sink.
 */
package com.cytario.authorization.presentation.manual_authorization

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class ScreenBodyLambda(
    private val viewModel: ManualAuthorizationScreenViewModel,
    private val enabled: Boolean,
) {

    @Composable
    operator fun invoke(
        uiModel: ManualAuthorizationScreenUiModel?, snackbarHostState: SnackbarHostState) {
        // A null model renders nothing.
        if (uiModel != null){
            manualAuthorizationContent(
                uiModel,
                viewModel::sendAction,
                enabled
            )
        }
    }
}
