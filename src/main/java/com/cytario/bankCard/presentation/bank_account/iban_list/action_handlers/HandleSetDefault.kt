/*
 * Marks a bank account as the default IBAN, then empties the shown account list and resets paging.
 */
package com.cytario.bankCard.presentation.bank_account.iban_list.action_handlers

import com.cytario.bankCard.presentation.bank_account.iban_list.BankIbanListViewModel
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.bankaccount.domain.entity.BankAccount

internal fun BankIbanListViewModel.handleSetDefault(bankAccount: BankAccount) {
    // clearError is false, so an error already shown stays. The onSuccess handler empties the
    // account list, while the result handler replaces the paging state with a fresh default
    // PagingState.
    launchFlow(
        bankAccount.setDefaultIban(),
        clearError = false,
        onSuccess = { sendState(StickyState.Success(data = getCurrentModel().let { model -> model.copy(bankAccountList = model.bankAccountList.clear()) })) },
    ) {
        sendState(StickyState.Success(data = getCurrentModel().copy(pagingState = PagingState())))
    }
}
