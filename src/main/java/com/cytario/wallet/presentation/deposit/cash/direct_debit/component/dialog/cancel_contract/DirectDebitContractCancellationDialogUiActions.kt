/*
 * The three actions the cancellation dialog's view model reduces.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract

import com.cytario.core.ui.viewmodel.UiAction

sealed interface DirectDebitContractCancellationDialogUiActions : UiAction {
    /**
     * Sent once from the view model's init to copy the routed contract into the UI model.
     */
    data object SetParam : DirectDebitContractCancellationDialogUiActions
    data object Dismiss : DirectDebitContractCancellationDialogUiActions
    data object CancelContract : DirectDebitContractCancellationDialogUiActions
}
