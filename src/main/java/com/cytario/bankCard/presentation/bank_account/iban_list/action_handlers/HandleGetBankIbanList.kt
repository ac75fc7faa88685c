/*
 * Loads the next page of bank accounts through the view model's flow launcher and publishes the
 * outcome as sticky state. On error it keeps the current model and attaches the error.
 */
package com.cytario.bankCard.presentation.bank_account.iban_list.action_handlers

import com.cytario.bankCard.presentation.bank_account.iban_list.BankIbanListViewModel
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState

internal fun BankIbanListViewModel.handleGetBankIbanList() {
    // The current paging key selects the page, and a first-page key marks the load as a
    // pull-to-refresh. On success two states are sent: first the loaded model, then a copy of the
    // current model whose paging key moves to the page's next key.
    launchFlow(
        flow = getBankAccountsNusecase.loadBankAccounts(getCurrentModel().pagingState.nextKey),
        clearError = getCurrentState().isSuccess,
        isPullToRefreshAction = getCurrentModel().pagingState.isFirstPage(),
        onError = { response ->
            sendState(StickyState.Error(data = getCurrentModel(), error = error(response)))
        },
    ) { model ->
        sendState(
            StickyState.Success(data = model),
            StickyState.Success(
                data = getCurrentModel().copy(pagingState = PagingState(nextKey = model.page.next)),
            ),
        )
    }
}
