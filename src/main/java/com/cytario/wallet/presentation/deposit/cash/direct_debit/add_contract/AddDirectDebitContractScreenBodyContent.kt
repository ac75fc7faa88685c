/*
 * Shows the add-contract content only once a UI model exists, and routes every user action from it
 * to the view model's sendAction.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class AddDirectDebitContractScreenBodyContent(
    private val viewModel: AddDirectDebitContractScreenViewModel
) {

    @Composable
    operator fun invoke(
        model: AddDirectDebitContractScreenUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // A null model draws nothing, so the screen stays empty until the details have loaded.
        model?.let {
            AddDirectDebitContractContent(model = model, onAction = viewModel::sendAction)
        }
    }
}
