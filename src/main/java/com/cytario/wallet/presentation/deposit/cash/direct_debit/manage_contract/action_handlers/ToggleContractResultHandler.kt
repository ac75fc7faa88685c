/*
 * Handles a successful contract status update by emitting a change event, showing the returned
 * message and updating the matching contract in the list. It then returns a success state.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.utils.DirectDebitEvent
import com.cytario.core.domain.utils.DirectDebitUtil
import com.cytario.core.ui.replaceItem
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreenUiActions
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreenViewModel
import kotlinx.coroutines.launch

// Notifies listeners, shows the server message and flips the contract's active flag in the list.
internal class ToggleContractResultHandler(
    private val viewModel: ManageDirectDebitContractsScreenViewModel,
    private val uiModel: ManageDirectDebitContractsScreenUiModel,
    private val toggleAction: ManageDirectDebitContractsScreenUiActions.ToggleContractActivation,
    private val util: DirectDebitUtil
) : (DataResult.Success<*>) -> StickyState<ManageDirectDebitContractsScreenUiModel> {
    override fun invoke(result: DataResult.Success<*>): StickyState<ManageDirectDebitContractsScreenUiModel> {
        // The event is emitted in a coroutine on the view model scope, so invoke returns without
        // waiting for it.
        viewModel.viewModelScope.launch {
            util.mutableEvents.emit(DirectDebitEvent.ContractStatusChanged)
        }
        // A null message is shown as an empty string, and the result's data is not read.
        viewModel.sendLooseState(
            LooseState.ShowMessage(
                isError = false,
                message = result.message ?: ""
            )
        )
        // The copy inverts the stored contract's isActive rather than using toggleAction.isActive,
        // so true becomes false and a null flag stays null.
        uiModel.contractList.replaceItem(
            toggleAction.contract,
            toggleAction.contract.copy(isActive = toggleAction.contract.isActive?.not())
        )
        // The state is taken from the view model's current uiModel, not from the uiModel field.
        return StickyState.Success(viewModel.currentState.uiModel)
    }
}
