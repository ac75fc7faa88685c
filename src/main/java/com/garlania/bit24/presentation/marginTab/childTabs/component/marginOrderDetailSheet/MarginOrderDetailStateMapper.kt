/*
 * Turns the results of the order detail view model's requests into new UI states or follow-up
 * actions. Each state starts from viewModel.currentUiModel() and copies it with only the changed
 * fields. A cancel result puts the cancel button back to Content; a success becomes a sticky state
 * and an error a loose error message.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.margin.core.model.LimitsDataModel
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderDetail
import kotlinx.coroutines.launch

internal class MarginOrderDetailStateMapper(private val viewModel: MarginOrderDetailViewModel) {

    fun cancelOrderMapData(dataResult: DataResult.Success<*>) =
        StickyState.Success(viewModel.currentUiModel().copy(
            cancelButtonViewState = ViewState.Content
        ))

    /**
     * The button is reset on failure too, so it can be pressed again; the error text comes from
     * the result's message.
     */
    fun cancelOrderMapError(dataResult: DataResult.Error) = LooseState.ShowMessage(
        uiModel = viewModel.currentUiModel()
            .copy(
                cancelButtonViewState = ViewState.Content
            ),
        message = dataResult.message,
        isError = true
    )

    fun getOrderDetailsMapData(dataResult: DataResult.Success<MarginOrderDetail>) =
        StickyState.Success(
            viewModel.currentUiModel().copy(
                orderDetails = dataResult.data,
            )
        )

    /**
     * The update payload is not used. Each update launches ReduceStateSuspend in viewModelScope,
     * so it is cancelled with the view model.
     */
    fun subscribeToUpdateOrdersMapData(dataResult: DataResult.Success<*>) {
        viewModel.viewModelScope.launch {
            ReduceStateSuspend(viewModel)
        }
    }

    /**
     * The limits data is not read. The edit sheet is dismissed first, then a refresh is requested,
     * in that order.
     */
    fun editOrderMapData(limitsDataModel: LimitsDataModel) {
        viewModel.sendActions(
            MarginOrderDetailUiAction.DismissEditLimitsSheet,
            MarginOrderDetailUiAction.OnRefresh,
        )
    }
}
