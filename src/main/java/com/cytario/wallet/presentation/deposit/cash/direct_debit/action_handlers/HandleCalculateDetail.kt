/*
 * Starts the direct debit detail calculation as a view model extension. It launches on the view
 * model scope and snapshots the current UI model. Only when a model exists does it run
 * calculateDirectDebitDetail inside runValidation, passing the view model, that model, the use
 * case and the triggering action.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.action_handlers

import androidx.lifecycle.viewModelScope

import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit.CalculateDirectDebitDetailUseCase
import com.cytario.util.common.validation.runValidation
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenUiActions
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenViewModel

import kotlinx.coroutines.launch

internal fun DepositDirectDebitScreenViewModel.handleCalculateDetail(
    action: DepositDirectDebitScreenUiActions,
    calculateDirectDebitDetailUseCase: CalculateDirectDebitDetailUseCase,
) {
    // The launch returns at once, and the work is cancelled if the view model is cleared.
    viewModelScope.launch {
        // The model is read once, so edits made while the calculation runs aren't seen by this
        // run.
        val uiModel = currentState().uiModel as DepositDirectDebitScreenUiModel?
        if (uiModel != null) {
            runValidation {
                calculateDirectDebitDetail(
                    this@handleCalculateDetail,
                    uiModel,
                    calculateDirectDebitDetailUseCase,
                    action,
                )
            }
        }
    }
}
