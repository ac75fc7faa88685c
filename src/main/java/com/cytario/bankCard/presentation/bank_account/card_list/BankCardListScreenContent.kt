/*
 * Shows the bank card list through BankCardListContent only when a UI model is present, drawing
 * nothing for null, and forwards each list action to the view model's sendAction.
 */
package com.cytario.bankCard.presentation.bank_account.card_list

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class BankCardListScreenContent(
    private val viewModel: BankCardListScreenViewModel,
) {

    @Composable
    operator fun invoke(
        uiModel: BankCardListScreenUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        uiModel?.let {
            BankCardListContent(
                uiModel = uiModel,
                onUiAction = viewModel::sendAction,
            )
        }
    }
}
