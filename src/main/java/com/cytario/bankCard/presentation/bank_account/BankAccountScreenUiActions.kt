/*
 * Actions the bank account screen sends: a back click, or a tab chosen by index.
 */
package com.cytario.bankCard.presentation.bank_account

import com.cytario.core.ui.viewmodel.UiAction

sealed interface BankAccountScreenUiActions : UiAction {

    data object OnBackClicked : BankAccountScreenUiActions

    data class OnSelectedTab(val index: Int) : BankAccountScreenUiActions
}
