/*
 * Defines the intents the manage-contracts screen sends to its view model, which dispatches each
 * case in handleAction. Navigation and list-loading cases carry no data, while contract cases
 * carry the contract they concern.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract.CancelContractResult

sealed interface ManageDirectDebitContractsScreenUiActions : UiAction {
    data object NavigateBack : ManageDirectDebitContractsScreenUiActions
    data object NavigateToAddDirectDebitContract : ManageDirectDebitContractsScreenUiActions

    data object GetContractList : ManageDirectDebitContractsScreenUiActions
    data class OnRetryContractClicked(val contract: DirectDebitContract) : ManageDirectDebitContractsScreenUiActions
    data class ToggleContractActivation(val contract: DirectDebitContract) : ManageDirectDebitContractsScreenUiActions

    data class OnCancelContractClicked(val contract: DirectDebitContract) : ManageDirectDebitContractsScreenUiActions
    /**
     * Sent once cancellation has finished: the view model drops result.contract from the list and
     * shows result.message as a non-error message.
     */
    data class RemoveContract(val result: CancelContractResult) : ManageDirectDebitContractsScreenUiActions
}
