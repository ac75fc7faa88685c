/*
 * Builds a handler for the contract-list request. Given an action, it returns a suspend block that
 * fetches one page of direct debit contracts through the action's use case. The block then turns
 * the DataResult into a StickyState through the success and default-error callbacks.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.action_handlers

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreenUiActions

/**
 * Calling this does no work. Invoking the returned lambda with an action only yields a suspend
 * block, and the use case is reached only when that block runs.
 */
internal fun handleGetDirectDebitContractList(
    onGetContractListResultSuccess: suspend (DataResult.Success<List<DirectDebitContract>>) -> StickyState = CreateSuccessState(),
    onGetContractListResultDefaultError: (String) -> StickyState = CreateDefaultErrorState()
) = { action: ManageDirectDebitContractsScreenUiActions.GetDirectDebitContractList ->
    suspend {
        // The paging key, converted to Int, becomes the limit, so a null key passes a null limit.
        val contractList = action.useCase.getContractList(
            limit = action.pagingData.key?.toInt(),
            offset = action.pagingData.offset
        )
        CreateResultHandlerForDataResult<List<DirectDebitContract>>(
            onDataResultSuccess = onGetContractListResultSuccess,
            onDataResultDefaultError = onGetContractListResultDefaultError
        ).invoke(contractList)
    }
}
