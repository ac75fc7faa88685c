/*
 * These are the actions the contract result screen sends to its view model: fetch the result,
 * retry with a new contract, or go on to the deposit.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.contract_result

import com.cytario.core.ui.viewmodel.UiAction

sealed interface DirectDebitContractResultScreenUiActions : UiAction {
    data object GetDirectDebitContractResult : DirectDebitContractResultScreenUiActions
    data object Retry : DirectDebitContractResultScreenUiActions
    data object NavigateToDeposit : DirectDebitContractResultScreenUiActions
}
