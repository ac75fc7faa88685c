/*
 * Returns a composable lambda that draws RemoveBankCardDialogContent only when a UI model is
 * present, ignores the snackbar host and forwards user actions to viewModel.sendAction.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.remove_card

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.cytario.services.sso.bankcard.domain.entity.BankCard

internal fun dialogContent(
    bankCard: BankCard,
    viewModel: RemoveBankCardDialogViewModel,
): @Composable (RemoveBankCardDialogUiModel?, SnackbarHostState) -> Unit = { model, _ ->
    if (model != null) {
        RemoveBankCardDialogContent(
            null,
            model,
            bankCard,
            viewModel::sendAction
        )
    }
}
