/*
 * Dialog ui state: the confirm button's view state, which starts as Content.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.remove_card

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel

data class RemoveBankCardDialogUiModel(
    val buttonViewState: ViewState = ViewState.Content,
) : UiModel
