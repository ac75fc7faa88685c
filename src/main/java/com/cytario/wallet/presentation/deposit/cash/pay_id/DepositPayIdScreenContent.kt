/*
 * Draws the pay-ID deposit content once a model exists, wiring every UI action to the view model's
 * sendAction. If the model is null, nothing is drawn.
 */
package com.cytario.wallet.presentation.deposit.cash.pay_id

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class DepositPayIdScreenContent(
    private val viewModel: DepositPayIdScreenViewModel
) {
    @Composable
    operator fun invoke(
        model: DepositPayIdScreenUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        model?.let {
            DepositPayIdContent(
                model = it,
                handleAction = viewModel::sendAction
            )
        }
    }
}
