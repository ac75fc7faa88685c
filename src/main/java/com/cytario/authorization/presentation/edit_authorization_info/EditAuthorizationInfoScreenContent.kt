/*
 * Wraps the view model as a composable function value that takes a nullable UI model and a
 * snackbar host state, and renders the edit content.
 */
package com.cytario.authorization.presentation.edit_authorization_info

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class EditAuthorizationInfoScreenContent(val viewModel: EditAuthorizationInfoScreenViewModel) :
    @Composable (EditAuthorizationInfoScreenUiModel?, SnackbarHostState) -> Unit {

    @Composable
    override fun invoke(uiModel: EditAuthorizationInfoScreenUiModel?, snackBarHostState: SnackbarHostState) {
        // While the model is null nothing is drawn; user actions from the content go straight to
        // the view model's sendAction.
        uiModel?.let {
            EditAuthorizationInfoContent(
                model = it,
                onAction = viewModel::sendAction
            )
        }
    }
}
