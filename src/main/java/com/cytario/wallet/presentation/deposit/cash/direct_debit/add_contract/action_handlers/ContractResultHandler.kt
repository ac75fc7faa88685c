/*
 * Turns a successful data result into the screen's next step, and serves as the transformation for
 * both contract requests. In mode 0 it sends a one-off open-URL state and returns Unit. In other
 * modes it returns a sticky success state built from a copy of the view model's current UI model.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.action_handlers

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractUrl
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractDetails
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.AddDirectDebitContractScreenViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

// Mode 0 opens the created contract's URL; any other mode fills the UI model with the contract details.
internal class ContractResultHandler(
    private val mode: Int,
    private val viewModel: AddDirectDebitContractScreenViewModel
) : (DataResult.Success<*>) -> Any? {
    override operator fun invoke(result: DataResult.Success<*>): Any? = when (mode) {
        0 -> {
            (result.data as ContractUrl?)?.gatewayLink?.let {
                viewModel.sendLooseState(LooseState.OpenUrl(it))
            }
            Unit
        }

        else -> {
            // A null payload still yields a success state, with empty bank and period lists and no
            // selected period.
            val data = result.data as DirectDebitContractDetails?
            val currentUiModel = viewModel.currentState().uiModel

            // If the view model has no current UI model, the success state carries a null model.
            StickyState.Success(
                uiModel = currentUiModel?.copy(
                    banks = data?.banks?.toPersistentList() ?: persistentListOf(),
                    contractPeriods = data?.contractPeriods?.toPersistentList()
                        ?: persistentListOf(),
                    selectedPeriod = data?.contractPeriods?.find { it.isDefaultSelected == true }
                )
            )
        }
    }
}
