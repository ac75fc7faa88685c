/*
 * Lists every intent the add-contract view model accepts; each one goes through sendAction and is
 * matched exhaustively in handleAction.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractPeriod
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBank

sealed interface AddDirectDebitContractScreenUiActions : UiAction {
    /**
     * Carries the period picked in the duration sheet and replaces the selected period.
     */
    data class SetContractDuration(val period: ContractPeriod) : AddDirectDebitContractScreenUiActions
    /**
     * Replacing the bank also clears bankInfoType.
     */
    data class SetContractBank(val bank: DirectDebitBank) : AddDirectDebitContractScreenUiActions
    data object ShowBankSheet : AddDirectDebitContractScreenUiActions
    data object ShowContractDurationSheet : AddDirectDebitContractScreenUiActions
    data object AddContract : AddDirectDebitContractScreenUiActions
    data object NavigateBack : AddDirectDebitContractScreenUiActions
    /**
     * Sent from the view model's init to load the banks and periods.
     */
    data object GetAddDirectDebitContractDetails : AddDirectDebitContractScreenUiActions
}
