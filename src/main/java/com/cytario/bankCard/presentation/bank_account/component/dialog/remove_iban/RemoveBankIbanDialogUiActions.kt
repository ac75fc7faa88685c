/*
 * Lists the two user actions the remove-IBAN dialog sends: confirm deletion or dismiss.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.remove_iban

import com.cytario.core.ui.viewmodel.UiAction

sealed interface RemoveBankIbanDialogUiActions : UiAction {
    data object RemoveAccount : RemoveBankIbanDialogUiActions
    data object Dismiss : RemoveBankIbanDialogUiActions
}
