/*
 * Drives the margin order detail sheet by handling each MarginOrderDetailUiAction in reduceState.
 * The actions load the details, toggle the cancel dialog and the limits sheet, and cancel the
 * order. GetOrderDetails must run first, because it stores the id that cancelling uses. A
 * successful cancel is signalled through events rather than through the state.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderDetail
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.margin.domain.usecase.orders.CancelMarginOrderUseCase
import com.cytario.services.pro.margin.domain.usecase.orders.GetMarginOrderDetailUseCase
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MarginOrderDetailViewModel @Inject constructor(
    private val getMarginOrderDetailUseCase: GetMarginOrderDetailUseCase,
    private val cancelMarginOrderUseCase: CancelMarginOrderUseCase
) : BaseViewModel<MarginOrderDetailUiModel, UiState<MarginOrderDetailUiModel>, MarginOrderDetailUiAction>(
    initialState = StickyState.Loading(
        MarginOrderDetailUiModel(
            orderDetails = null
        )
    )
) {
    /**
     * Set by every GetOrderDetails and read only when the cancel is confirmed, so a cancel can run
     * before the details arrive. While it is null, a confirm does nothing.
     */
    private var orderId: String? = null

    // for cancel order
    private val mutableEvents = MutableSharedFlow<Unit>()
    /**
     * Emits once the order has been cancelled.
     */
    val events = mutableEvents.asSharedFlow()

    override fun reduceState(action: MarginOrderDetailUiAction) {
        when (action) {
            is MarginOrderDetailUiAction.GetOrderDetails -> {
                orderId = action.orderId
                collectFlow(
                    getMarginOrderDetailUseCase.invoke(action.orderId),
                    action = action,
                    onSuccess = { detail ->
                        updateUiModel(orEmptyModel().copy(orderDetails = detail.data as MarginOrderDetail?))
                    }
                )
            }

            MarginOrderDetailUiAction.OnCancelOrderClicked -> {
                updateUiModel(orEmptyModel().copy(showCancelDialog = true))
            }

            MarginOrderDetailUiAction.OnConfirmCancelDialog -> {
                orderId?.let { id ->
                    collectFlow(
                        cancelMarginOrderUseCase.invoke(id),
                        onLoading = {
                            updateUiModel(orEmptyModel().copy(showCancelDialog = false, cancelButtonViewState = ViewState.Loading))
                        },
                        action = action,
                        showLoading = false,
                        onError = {
                            updateUiModel(orEmptyModel().copy(showCancelDialog = false, cancelButtonViewState = ViewState.Content))
                        },
                        onSuccess = {
                            viewModelScope.launch {
                                // emit suspends, so it runs in viewModelScope. The flow has no
                                // replay, so the signal is lost if nothing is collecting events at
                                // that moment.
                                mutableEvents.emit(Unit)
                            }
                        }
                    )
                }

            }

            MarginOrderDetailUiAction.OnDismissCancelDialog -> {
                updateUiModel(orEmptyModel().copy(showCancelDialog = false))
            }

            MarginOrderDetailUiAction.OnRefresh -> {
                // Reloads with the id held in the loaded details rather than the stored orderId,
                // so a refresh before any details have loaded does nothing.
                currentState().uiModel?.orderDetails?.marginOrder?.id?.let { id ->
                    sendAction(MarginOrderDetailUiAction.GetOrderDetails(id))
                }
            }

            MarginOrderDetailUiAction.DismissEditLimitsSheet -> {
                // This branch and ShowEditLimitsSheet copy the model without the orEmptyModel
                // fallback, so when the state has no model they pass null on as it is.
                updateUiModel(currentState().uiModel?.copy(limitsSheetState = BottomSheetValue.Collapsed))
            }

            is MarginOrderDetailUiAction.ShowEditLimitsSheet -> {
                updateUiModel(currentState().uiModel?.copy(limitsSheetState = BottomSheetValue.Expanded))
            }
        }
    }

    /**
     * Falls back to a fresh model with no details when the state holds none, so each copy-based
     * update has a non-null base.
     */
    private fun orEmptyModel(): MarginOrderDetailUiModel {
        return currentState().uiModel
            ?: MarginOrderDetailUiModel(
                orderDetails = null
            )
    }
}
