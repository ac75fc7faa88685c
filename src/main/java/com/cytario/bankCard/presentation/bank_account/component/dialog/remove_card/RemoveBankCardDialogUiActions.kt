/*
 * Two intents the remove-card dialog sends its view model: remove the card, or dismiss.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.remove_card

import com.cytario.core.ui.viewmodel.UiAction

sealed interface RemoveBankCardDialogUiActions : UiAction {
    data object RemoveCard : RemoveBankCardDialogUiActions
    data object Dismiss : RemoveBankCardDialogUiActions
}
