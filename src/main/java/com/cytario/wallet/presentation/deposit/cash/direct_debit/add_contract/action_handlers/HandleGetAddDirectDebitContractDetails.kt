/*
 * Loads the contract options for this screen. It marks the UI model as loading, then collects the
 * details use case for redirectUrl in the view model's scope. Each emission becomes state through
 * ContractResultHandler in mode 1.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.AddDirectDebitContractScreenViewModel
import kotlinx.coroutines.flow.onEach

internal fun AddDirectDebitContractScreenViewModel.handleGetAddDirectDebitContractDetails() {
    // Loading is set before the request starts, so the screen shows it until the first result
    // arrives.
    uiState().setUiModelState(StickyState.Loading)

    getDirectDebitContractDetailsUseCase(redirectUrl)
        .onEach {
            normalResultHandling(
                transformations = ContractResultHandler(1, viewModel = this),
                result = it,
                unit = Unit
            )
        }
        .collectIn(viewModelScope)
}
