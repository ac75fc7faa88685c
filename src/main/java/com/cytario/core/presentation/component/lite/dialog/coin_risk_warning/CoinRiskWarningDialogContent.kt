/*
 * Renders the coin risk warning dialog body under a fixed title and passes every action from the
 * body to the view model's onAction handler.
 */
package com.cytario.core.presentation.component.lite.dialog.coin_risk_warning

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class CoinRiskWarningDialogContent(
    private val title: String,
    private val viewModel: CoinRiskWarningDialogViewModel,
) {
    @Composable
    operator fun invoke(
        model: CoinRiskWarningDialogUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        // A null model renders nothing, so no body appears until a model is supplied.
        model?.let {
            CoinRiskWarningDialogBody(
                uiModel = model,
                title = title,
                sendAction = viewModel::onAction,
            )
        }
    }
}
