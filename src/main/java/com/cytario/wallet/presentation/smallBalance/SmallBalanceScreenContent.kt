/*
 * Renders the small-balance screen only when a UI model is present, sending every user action
 * through the view model's sendAction; with a null model nothing is drawn.
 */
package com.cytario.wallet.presentation.smallBalance

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
fun SmallBalanceScreenContent(
    viewModel: SmallBalanceScreenViewModel,
    model: SmallBalanceScreenUiModel?,
    snackbarHostState: SnackbarHostState
) {

    model?.let { uiModel ->
        SmallBalanceScreen(
            model = uiModel, onAction = viewModel::sendAction
        )
    }
}
