package com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit.CreateDirectDebitContractUseCase
import com.cytario.util.common.validation.runValidation
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.AddDirectDebitContractScreenUiActions
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.AddDirectDebitContractScreenViewModel
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

fun AddDirectDebitContractScreenViewModel.handleAddContract(
    action: AddDirectDebitContractScreenUiActions,
    createDirectDebitContractUseCase: CreateDirectDebitContractUseCase
) {
    viewModelScope.launch {
        // With no UI model yet there is nothing to validate, so the add request is silently
        // dropped.
        val currentUiModel = uiState().getUiModel() ?: return@launch

        // The contract is created only when validation succeeds; a failed check sends no request.
        runValidation {
            validation = action.validate(currentUiModel)
            onFinishWithSuccess = {
                createDirectDebitContractUseCase(
                    orderNumber = it.orderNumber,
                    contractPeriodId = it.contractPeriodId,
                    bankAccountId = it.bankAccountId,
                    redirectUrl = redirectUrl,
                    target = action.target
                )
                    .onEach { result -> normalResultHandling(result, ContractResultHandler(0, this@handleAddContract)) }
                    .collectIn(viewModelScope)
            }
        }
    }
}
