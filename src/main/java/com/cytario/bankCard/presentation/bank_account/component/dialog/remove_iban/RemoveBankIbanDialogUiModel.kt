/*
 * Holds the dialog's state, just the delete button's view state, starting as Content.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.remove_iban

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel

data class RemoveBankIbanDialogUiModel(val buttonViewState: ViewState = ViewState.Content) : UiModel
