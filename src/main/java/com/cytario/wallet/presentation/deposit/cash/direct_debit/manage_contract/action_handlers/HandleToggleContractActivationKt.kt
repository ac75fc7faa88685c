package com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.action_handlers

import com.cytario.core.domain.utils.DirectDebitUtil
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreenUiActions
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreenViewModel

internal fun handleToggleContractActivation(
    action: ManageDirectDebitContractsScreenUiActions.ToggleContractActivation,
    uiModel: ManageDirectDebitContractsScreenUiModel,
    viewModel: ManageDirectDebitContractsScreenViewModel,
    util: DirectDebitUtil,
    onToggleContractResultDefaultError: (String) -> StickyState = CreateDefaultErrorState()
) = suspend {
    // The contract's contractId is sent as the trackingId, and the requested state comes from
    // action.isActive, not from the contract's current flag.
    val updateContractResult = action.useCase.updateDirectDebitContract(
        trackingId = action.contract.contractId,
        active = action.isActive
    )
    // On success, ToggleContractResultHandler is built from the same action, so it replaces that
    // contract in the list.
    CreateResultHandlerForDataResult<String>(
        onDataResultSuccess = ToggleContractResultHandler(viewModel, uiModel, action, util),
        onDataResultDefaultError = onToggleContractResultDefaultError
    ).invoke(updateContractResult)
}
