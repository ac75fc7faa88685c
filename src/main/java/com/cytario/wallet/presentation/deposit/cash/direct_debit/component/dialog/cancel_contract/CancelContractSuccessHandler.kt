/*
 * Turns a successful cancellation into a navigate-back result carrying the cancelled contract and
 * the response message, after first announcing a contract status change on the view model's shared
 * direct debit event stream.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.utils.DirectDebitEvent
import com.cytario.core.ui.viewmodel.LooseState
import kotlinx.coroutines.launch
import kotlin.reflect.typeOf

class CancelContractSuccessHandler(
    private val viewModel: DirectDebitContractCancellationDialogViewModel,
) : (DataResult.Success<*>) -> LooseState<Nothing> {
    override fun invoke(success: DataResult.Success<*>): LooseState<Nothing> {

        // The emit is launched in the view model's scope so it can suspend; the returned state
        // does not wait for it to finish.
        viewModel.viewModelScope.launch {
            viewModel.directDebitUtil.mutableEvents.emit(DirectDebitEvent.ContractStatusChanged)
        }

        return LooseState.NavigateResultBack<CancelContractResult>(
            result = CancelContractResult(
                contract = viewModel.dialogRoute.contract,
                message = success.message.orEmpty()
            ), type = typeOf<CancelContractResult>()
        )
    }
}
