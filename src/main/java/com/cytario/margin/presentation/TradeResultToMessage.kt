/*
 * Builds the success message shown after closing a position or cancelling an order, together with
 * a copy of the current model that has that item removed. The object is a function of the success
 * result, fixed to one target id and kind, and it returns a LooseState.ShowMessage. It reads
 * viewModel.currentModel when invoked, not when built.
 */
package com.cytario.margin.presentation

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.PageState
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import ir.myter.bit24.R

// kind 0 drops the closed position, any other kind drops the canceled order
class TradeResultToMessage(
    private val viewModel: MarginTradeViewModel,
    private val targetKey: String,
    private val kind: Int,
) : (DataResult.Success<*>) -> Any {
    override fun invoke(result: DataResult.Success<*>): Any = when (kind) {
        0 -> {
            val position = viewModel.currentModel.marginOpenPositions
            // indexOfFirst gives -1 when no entry has the target id, and the list is then kept
            // unchanged; only the first match is removed. With positions A, B, C and target B,
            // index 1 yields A, C.
            val index = position.indexOfFirst { it.id == targetKey }
            val list = if (index > -1) {
                // Works on a mutable copy, so the current model's list is left untouched until the
                // new model is built.
                val tempList = position.toMutableList()
                tempList.removeAt(index)
                tempList
            } else {
                position
            }
            // The fallback message carries the resource id as text; LooseStateCollector shows it
            // as the localized string.
            LooseState.ShowMessage(
                isError = false,
                message = result.message ?: R.string.margin_position_closed_successfully.toString(),
                toastType = ToastType.Success(),
                uiModel = viewModel.currentModel.copy(
                    marginOpenPositions = list,
                    openPositionsViewState = if (list.isEmpty()) {
                        // When the list becomes empty, the positions view switches to Empty;
                        // otherwise the previous view state is kept.
                        ViewState.Empty
                    } else {
                        viewModel.currentModel.openPositionsViewState
                    },
                    showClosePositionDialog = false,
                    ))
        }
        else -> {
            val order = viewModel.currentModel.marginOpenOrders
            val index = order.indexOfFirst { it.id == targetKey }
            val list = if (index > -1) {
                val tempList = order.toMutableList()
                tempList.removeAt(index)
                tempList
            } else {
                order
            }
            // The order branch also resets the cancel button to Content, and it uses a PageState,
            // not a ViewState, for the empty case.
            LooseState.ShowMessage(
                isError = false,
                message = result.message ?: R.string.margin_order_canceled_successfully.toString(),
                toastType = ToastType.Success(),
                uiModel = viewModel.currentModel.copy(
                    marginOpenOrders = list,
                    cancelOrderButtonViewState = ViewState.Content,
                    showCancelOrderDialog = false,
                    openOrderState = if (list.isEmpty()) PageState.Empty else viewModel.currentModel.openOrderState))
        }
    }
}
