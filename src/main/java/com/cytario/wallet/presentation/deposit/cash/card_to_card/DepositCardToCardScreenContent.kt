/*
 * Renders the card-to-card deposit content for a non-null UI model and routes its actions to the
 * view model's sendAction. With a null model nothing is drawn, and the snackbar host state is not
 * used.
 */
package com.cytario.wallet.presentation.deposit.cash.card_to_card

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class DepositCardToCardScreenContent(
    private val viewModel: DepositCardToCardScreenViewModel
) : @Composable (
    uiModel: DepositCardToCardScreenUiModel?,
    snackbarHostState: SnackbarHostState
) -> Unit {
    @Composable
    override operator fun invoke(
        uiModel: DepositCardToCardScreenUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        uiModel?.let { model ->
            DepositCardToCardContent(uiModel = model, onAction = viewModel::sendAction)
        }
    }
}
