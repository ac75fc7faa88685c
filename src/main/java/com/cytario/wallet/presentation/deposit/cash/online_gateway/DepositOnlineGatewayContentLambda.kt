/*
 * Builds the screen's composable content slot, which draws nothing while the model is null,
 * ignores the snackbar host and sends every action to the view model.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

fun DepositOnlineGatewayContentLambda(
    viewModel: DepositOnlineGatewayScreenViewModel
): @Composable (DepositOnlineGatewayScreenUiModel?, SnackbarHostState) -> Unit = { model, _ ->
    if (model != null) {
        DepositOnlineGatewayContent(
            model = model,
            sendAction = viewModel::sendAction
        )
    }
}
