/*
 * Adapts the successful-authorization view model into a composable function value that draws the
 * screen content only once a UI model exists.
 */
package com.cytario.authorization.presentation.successful_authorization

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class SuccessfulAuthorizationScreenContent2(private val viewModel: SuccessfulAuthorizationScreenViewModel) : @Composable
    (SuccessfulAuthorizationScreenUiModel?, SnackbarHostState) -> Unit {
    @Composable
    override fun invoke(
        uiModel: SuccessfulAuthorizationScreenUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // A null model renders nothing; for a non-null model only its presence matters, since none
        // of its fields reach the content.
        uiModel?.let {
            // Actions from the content go directly to the view model through a bound method
            // reference.
            SuccessfulAuthorizationScreenContent(sendAction = viewModel::sendAction)
        }
    }
}
