/*
 * Lists the actions the IBAN list view model accepts through sendAction. The screen sends
 * OnRefresh, AddNewBankAccount, SetAsDefault and DeleteBankAccount. Actions that touch a single
 * account carry the BankIban they apply to.
 */
package com.cytario.bankCard.presentation.bank_account.iban_list

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.sso.bankcard.domain.entity.BankIban

sealed interface BankIbanListScreenUiActions : UiAction {
    data object OnRefresh : BankIbanListScreenUiActions
    data object ObserveBankIbanListChanges : BankIbanListScreenUiActions
    data object GetBankAccountList : BankIbanListScreenUiActions
    data object AddNewBankAccount : BankIbanListScreenUiActions
    data class RemoveBankAccount(
        val bankIban: BankIban,
    ) : BankIbanListScreenUiActions
    data class SetAsDefault(val bankIban: BankIban) : BankIbanListScreenUiActions
    data class DeleteBankAccount(val bankIban: BankIban) : BankIbanListScreenUiActions
}
