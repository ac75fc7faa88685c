/*
 * Shows the update-authorization-info content for the current UI model and routes its actions to
 * the view model's sendAction; while the model is null nothing is drawn.
 */
package com.cytario.authorization.presentation.update_authorization_info

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
fun UpdateAuthorizationInfoBodyContent(
    uiModel: UpdateAuthorizationInfoScreenUiModel?,
    viewModel: UpdateAuthorizationInfoScreenViewModel,
    snackbarHostState: SnackbarHostState,
) {
    if (uiModel == null) return
    UpdateAuthorizationInfoContent(
        uiModel = uiModel,
        onAction = viewModel::sendAction,
    )
}
