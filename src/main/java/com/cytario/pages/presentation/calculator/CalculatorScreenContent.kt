/*
 * Renders the calculator screen from an optional UI model and sends each user action from Content
 * to the view model's sendAction.
 */
package com.cytario.pages.presentation.calculator

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class CalculatorScreenContent(
    private val viewModel: CalculatorViewModel
) {
    @Composable
    operator fun invoke(
        uiModel: CalculatorUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // Nothing is drawn while uiModel is null.
        uiModel?.let {
            Content(
                model = it,
                onAction = viewModel::sendAction
            )
        }
    }
}
