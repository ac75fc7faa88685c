package com.cytario.wallet_history.core.transactionDetailSheet

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.cytario.core.ui.component.InstantReceiveConfirmationDialog

/**
 * The dialog shows only while a ui model exists and its cancel-withdraw flag is set.
 */
@Composable
private fun InstantReceiveDialogContent(viewModel: TransactionDetailViewModel) =
    renderOptional { uiModel: TransactionDetailUiModel?, _: SnackbarHostState ->
        if (uiModel != null)
        {
            if (uiModel.showCancelWithdrawDialog)
            {
                // Confirming does not cancel: it sends a copy action with the dialog's value,
                // while cancelling runs the withdraw cancellation.
                InstantReceiveConfirmationDialog(
                    detailRows = uiModel.detailRows,
                    onCancel = { viewModel.cancelInstantWithdraw() },
                    confirmButtonState = uiModel.confirmCancelWithdrawButtonState,
                    onDismiss = { viewModel.hideCancelWithdrawDialog() },
                    onConfirm = { viewModel.sendAction(TransactionDetailUiAction.OnCopyClick(it)) },
                )
            }
        }
    }
