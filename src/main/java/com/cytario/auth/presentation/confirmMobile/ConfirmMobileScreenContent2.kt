/*
 * Draws the confirm-mobile content only when a UI model is present, and passes each user action
 * from it to the view model's sendAction; with a null model nothing is drawn.
 */
package com.cytario.auth.presentation.confirmMobile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class ConfirmMobileScreenContent2(
    private val viewModel: ConfirmMobileScreenViewModel
) {
    @Composable
    operator fun invoke(
        uiModel: ConfirmMobileScreenUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        uiModel?.let {
            ConfirmMobileScreenContent(
                uiModel = it,
                onAction = viewModel::sendAction
            )
        }
    }
}
