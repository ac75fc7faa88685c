/*
 * Adapts the bonus detail view model to a composable content slot that takes a model and a
 * snackbar host state. A null model draws nothing; otherwise the content gets the transaction id,
 * the dismiss callback and the view model's sendAction.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.bonusDetailSheet

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class BonusDetailsSheetLambda(
    private val transactionId: String,
    private val onDismiss: () -> Unit,
    private val viewModel: BonusDetailViewModel,
) :
    @Composable (BonusDetailsSheetUiModel?, SnackbarHostState) -> Unit {
    @Composable
    override fun invoke(model: BonusDetailsSheetUiModel?, snackbarHostState: SnackbarHostState) {
        model?.let {
            BonusDetailsContent(
                model = it,
                onDismiss = onDismiss,
                transactionId = transactionId,
                onAction = viewModel::sendAction,
            )
        }
    }
}
