/*
 * Private composable passing render a lambda that draws TransactionDetailContent with the title
 * and dismiss callback and sends its actions to viewModel.sendAction; a null ui model draws
 * nothing.
 */
package com.cytario.wallet_history.core.transactionDetailSheet

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
private fun TransactionDetailSheetRenderer(
    title: String,
    onDismiss: () -> Unit,
    viewModel: TransactionDetailViewModel
) = render { uiModel: TransactionDetailUiModel?, _: SnackbarHostState ->
    if (uiModel != null)
    {
        TransactionDetailContent(
            title = title,
            uiModel = uiModel,
            onDismiss = onDismiss,
            onAction = viewModel::sendAction
        )
    }
}
