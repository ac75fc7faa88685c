/*
 * Renders the cancellation dialog from the view model's current UI model and draws nothing while
 * that model is null.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun DirectDebitContractCancellationDialogContent(
    viewModel: DirectDebitContractCancellationDialogViewModel,
    model: DirectDebitContractCancellationDialogUiModel?,
    snackbarHostState: SnackbarHostState,
) {
    model?.let {
        DirectDebitContractCancellationDialog(
            state = model,
            actionDispatcher = remember(viewModel) { viewModel::sendAction }
        )
    }
}
