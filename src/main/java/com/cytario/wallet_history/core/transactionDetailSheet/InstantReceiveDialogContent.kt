package com.cytario.wallet_history.core.transactionDetailSheet

import androidx.compose.runtime.Composable
import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.InstantReceiveConfirmationDialog

/**
 * The dialog shows only while a ui model exists and its cancel-withdraw flag is set.
 */
@Composable
internal fun InstantReceiveDialogContent(uiModel: TransactionDetailUiModel?, viewModel: TransactionDetailViewModel) {
        if (uiModel != null)
        {
            if (uiModel.showCancelWithdrawDialog)
            {
                // The dialog's accept button cancels the withdrawal, its close and cancel buttons
                // only close it, and a row's copy button copies the row's value. (The call was in
                // another form than the dialog declares: its rows are texts by label.)
                InstantReceiveConfirmationDialog(
                    entries = uiModel.detailRows.entries.associate { (label, value) -> UiText.StringResource(label) to UiText.DynamicString(value.orEmpty()) },
                    onConfirm = { viewModel.sendAction(TransactionDetailUiAction.OnConfirmCancelWithdraw) },
                    cancelButtonViewState = uiModel.confirmCancelWithdrawButtonState,
                    onDismiss = { viewModel.sendAction(TransactionDetailUiAction.OnDismissCancelWithdrawDialog) },
                    onCopyClicked = { viewModel.sendAction(TransactionDetailUiAction.OnCopyClick(it)) },
                )
            }
        }
}
