/*
 * Handles the create-contract action: it checks the current selection, calls the create use case,
 * and shows progress on the submit button while the request runs. On success the result goes to
 * ContractResultHandler in mode 0, which opens the returned gateway link. On error the button is
 * restored and the message is shown as an error. All of this runs in the view model's scope.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit.CreateDirectDebitContractUseCase
import com.cytario.util.common.validation.runValidation
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.AddDirectDebitContractScreenUiActions
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.AddDirectDebitContractScreenViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.CreateContract
import com.cytario.util.common.validation.ValidationEngine
import ir.myter.bit24.R
import kotlinx.coroutines.launch

fun AddDirectDebitContractScreenViewModel.handleAddContract(
    action: AddDirectDebitContractScreenUiActions,
    createDirectDebitContractUseCase: CreateDirectDebitContractUseCase
) {
    viewModelScope.launch {
        // With no UI model there is nothing to validate, so the action is dropped without any
        // feedback.
        val currentUiModel = currentState().uiModel ?: return@launch

        runValidation {
            // A bank and a period must be chosen; a missing bank is told under its field.
            rule(
                isTrue = { currentUiModel.selectedBank != null },
                whenInvalid = { updateUiModel(currentUiModel.copy(bankInfoType = InfoType.Error(UiText.StringResource(R.string.selectBank)))) },
                stopMode = ValidationEngine.RuleStopMode.StopIfInvalid
            )
            // Both rules are marked StopIfInvalid. A missing period fails without updating any
            // field or message.
            rule(isTrue = { currentUiModel.selectedPeriod != null }, whenInvalid = {}, stopMode = ValidationEngine.RuleStopMode.StopIfInvalid)
            onSuccess {
                // showLoading is false, so the only progress shown is on the button. The callbacks
                // read currentState() again rather than the captured model, so changes made while
                // the request runs are kept.
                load(
                    createDirectDebitContractUseCase(
                        CreateContract(
                            bankId = currentUiModel.selectedBank?.id,
                            contractPeriodId = currentUiModel.selectedPeriod?.id,
                        )
                    ),
                    action = action,
                    showLoading = false,
                    onLoading = { updateUiModel(currentState().uiModel?.copy(buttonViewState = ViewState.Loading)) },
                    onError = { error ->
                        updateUiModel(currentState().uiModel?.copy(buttonViewState = ViewState.Content))
                        sendLooseState(LooseState.ShowMessage(isError = true, message = error.message))
                    },
                ) { result ->
                    updateUiModel(currentState().uiModel?.copy(buttonViewState = ViewState.Content))
                    // The button is reset before the handler opens the gateway link; the handler's
                    // Unit return is ignored here.
                    ContractResultHandler(0, this@handleAddContract)(result)
                }
            }
        }
    }
}
