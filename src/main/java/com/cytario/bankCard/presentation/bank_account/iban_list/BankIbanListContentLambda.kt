/*
 * Wraps the view model as a composable content lambda that draws the IBAN list and forwards its
 * actions to the view model.
 */
package com.cytario.bankCard.presentation.bank_account.iban_list

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

public class BankIbanListContentLambda(
    private val viewModel: BankIbanListScreenViewModel,
) : @Composable (uiModel: BankIbanListScreenUiModel?, snackbarHostState: SnackbarHostState) -> Unit {

    @Composable
    override operator fun invoke(uiModel: BankIbanListScreenUiModel?, snackbarHostState: SnackbarHostState) {
        // A null model draws nothing, and the remembered reference keeps one callback per view
        // model.
        if (uiModel != null) {
            BankIbanListContent(
                uiModel = uiModel,
                onAction = remember(viewModel) { viewModel::sendAction },
            )
        }
    }
}
