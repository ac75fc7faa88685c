/*
 * Renders the screen body from the current ui model and sends every user action from Content
 * straight to the view model's sendAction. Nothing is drawn while the model is null.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class ScreenContent(
    private val viewModel: ManageDirectDebitContractsScreenViewModel,
) {

    @Composable
    operator fun invoke(
        model: ManageDirectDebitContractsScreenUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        model?.let {
            Content(
                model = it,
                onAction = viewModel::sendAction
            )

        }
    }

}
