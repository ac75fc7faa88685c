/*
 * Draws the add-bank-card form only once a UI model exists, and routes user actions to the view
 * model's sendAction; a null model draws nothing.
 */
package com.cytario.bankCard.presentation.add_bank_card

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class AddBankCardScreenContent(private val viewModel: AddBankCardScreenViewModel) {
    @Composable
    operator fun invoke(
        uiModel: AddBankCardScreenUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {

        uiModel?.let {

            // Keyed on viewModel, so recompositions pass the same function reference down to the
            // form.
            val onAction = remember(viewModel) { viewModel::sendAction }

            AddBankCardContent(uiModel = it, onAction = onAction)
        }

    }
}
