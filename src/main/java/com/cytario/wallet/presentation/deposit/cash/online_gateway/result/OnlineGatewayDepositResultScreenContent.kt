/*
 * Renders the deposit result screen through a composable function object. When a UI model is
 * present, it draws OnlineGatewayDepositResultScreen and routes that screen's actions into the
 * view model.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.result

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class OnlineGatewayDepositResultScreenContent(
    private val viewModel: OnlineGatewayDepositResultScreenViewModel,
) : @Composable (OnlineGatewayDepositResultScreenUiModel?, SnackbarHostState) -> Unit {
    @Composable
    override fun invoke(
        uiModel: OnlineGatewayDepositResultScreenUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // With a null model nothing is drawn, so the screen only appears once the view model has
        // set one.
        uiModel?.let {
            OnlineGatewayDepositResultScreen(
                uiModel = uiModel,
                sendAction = viewModel::sendAction
            )
        }
    }
}
