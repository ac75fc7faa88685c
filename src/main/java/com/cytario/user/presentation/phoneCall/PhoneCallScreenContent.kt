/*
 * Renders the phone-call screen body from the view model's UI model and sends every user action
 * from PhoneCallContent back into the view model's sendAction.
 */
package com.cytario.user.presentation.phoneCall

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class PhoneCallScreenContent(
    private val viewModel: PhoneCallScreenViewModel
) : @Composable (PhoneCallScreenUiModel?, SnackbarHostState) -> Unit {
    @Composable
    override fun invoke(
        uiModel: PhoneCallScreenUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // A null model draws nothing.
        uiModel?.let {
            PhoneCallContent(
                uiModel = uiModel,
                onUiAction = viewModel::sendAction
            )
        }
    }
}
