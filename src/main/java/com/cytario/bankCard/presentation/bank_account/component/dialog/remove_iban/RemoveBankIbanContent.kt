/*
 * Draws the remove-IBAN dialog body only once a UI model exists, and sends its user actions to the
 * view model's sendAction.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.remove_iban

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.cytario.services.sso.bankcard.domain.entity.BankIban

@Composable
fun RemoveBankIbanContent(
    uiModel: RemoveBankIbanDialogUiModel?,
    snackbarHostState: SnackbarHostState,
    bankIban: BankIban,
    viewModel: RemoveBankIbanDialogViewModel,
) {
    // Nothing is drawn while uiModel is null.
    uiModel?.let {
        RemoveBankIbanDialogContent(null, uiModel = it, bankIban = bankIban, onAction = viewModel::sendAction)
    }

}
