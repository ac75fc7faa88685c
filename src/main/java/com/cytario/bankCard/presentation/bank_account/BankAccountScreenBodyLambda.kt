package com.cytario.bankCard.presentation.bank_account

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/** Screen body; shown only once a ui model is available. */
fun bankAccountScreenBody(
    viewModel: BankAccountScreenViewModel
): @Composable (BankAccountScreenUiModel?, SnackbarHostState) -> Unit = { uiModel, _ ->
    if (uiModel != null) {
        // Actions from the content go straight to the view model, which is the only place state
        // changes.
        Content(
            uiModel = uiModel,
            sendAction = viewModel::sendAction,
        )
    }
}
