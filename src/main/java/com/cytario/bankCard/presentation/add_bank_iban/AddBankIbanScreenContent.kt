/*
 * Shows the add-IBAN screen only when a model exists, and passes the view model's sendAction as
 * the callback so user input comes back as actions.
 */
package com.cytario.bankCard.presentation.add_bank_iban

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class AddBankIbanScreenContent internal constructor(
    private val viewModel: AddBankIbanScreenViewModel
) {

    @Composable
    operator fun invoke(
        model: AddBankIbanScreenUiModel?,
        snackBarState: SnackbarHostState
    ) {
        model?.let {
            val sendUiAction = remember(viewModel) { viewModel::sendAction }
            AddBankIbanContent(model, sendUiAction)
        }
    }

}
