/*
 * Draws the prices page once a UI model exists, routing page actions to the view model's
 * sendAction.
 */
package com.cytario.price.presentation.prices

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
internal fun PricesScreenContent(
    viewModel: PricesScreenViewModel,
    model: PricesScreenUiModel?,
    snackbarHostState: SnackbarHostState,
) {
    // While model is null, nothing is drawn.
    model?.let { uiModel ->
        PricesPageContent(uiModel = uiModel, actionHandler = viewModel::sendAction)
    }
}
