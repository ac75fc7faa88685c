/*
 * Maps a request result to the next screen state, and every path clears openOrderState on a copy
 * of the view model's current model. Case 0 reads the value as an error and returns an error toast
 * carrying its message. Any other index reads a success and returns a success toast when the
 * payload has a message. Otherwise it returns a sticky success state holding only the updated
 * model.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState

class SpotTradeResultMapper(
    private val viewModel: SpotTradeViewModel,
    private val uiAction: SpotTradeUiAction,
    private val caseIndex: Int,
) : (Any) -> Any {
    override fun invoke(value: Any): Any = when (caseIndex) {
        0 -> {
            val result = value as DataResult.Error
            val model = viewModel.currentModel.copy(
                openOrderState = null
            )
            LooseState.ShowMessage(
                message = result.message,
                action = uiAction,
                toastType = ToastType.Error(),
                model = model
            )
        }

        else -> {
            val result = value as DataResult.Success<*>
            // A null payload also gives a null message, so it takes the sticky branch.
            val message = (result.data as EmptyResponseDomainModel?)?.message
            if (message != null) {
                val model = viewModel.currentModel.copy(
                    openOrderState = null
                )
                LooseState.ShowMessage(
                    message = message,
                    action = uiAction,
                    toastType = ToastType.Success(),
                    model = model
                )
            } else {
                StickyState.Success(
                    viewModel.currentModel.copy(
                        openOrderState = null
                    )
                )
            }
        }
    }
}
