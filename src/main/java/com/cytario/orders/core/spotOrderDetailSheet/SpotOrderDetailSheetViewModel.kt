/*
 * Holds the state of a spot order detail sheet and turns each UI action into a new state.
 * GetOrderDetails stores the order id and loads the detail. OnCancelClicked opens the confirmation
 * dialog, and OnCancelConfirmed sends the cancel request for the stored id while the cancel button
 * shows progress. Dismissing stops a running cancel request and closes the dialog. A successful
 * cancel emits on events so the host can react. The state starts as Loading with an empty model.
 */
package com.cytario.orders.core.spotOrderDetailSheet

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.orders.domain.usecase.spot.CancelSpotOrderUseCase
import com.cytario.services.pro.orders.domain.usecase.spot.GetOrderDetailUseCase
import com.cytario.services.pro.orders.domain.entity.spotHistory.detail.SpotOrderDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SpotOrderDetailSheetViewModel @Inject constructor(
    private val getOrderDetailUseCase: GetOrderDetailUseCase, private val cancelSpotOrderUseCase: CancelSpotOrderUseCase
) : BaseViewModel<SpotOrderDetailUiModel, UiState<SpotOrderDetailUiModel>, SpotOrderDetailUiAction>(
    StickyState.Loading(SpotOrderDetailUiModel())
) {

    // Emits once an order has been cancelled successfully
    private val mutableEvents = MutableSharedFlow<Unit>()
    /**
     * There is no replay, so only collectors that are active when the value is emitted receive it.
     */
    val events = mutableEvents.asSharedFlow()

    /**
     * This is set by GetOrderDetails and read by OnCancelConfirmed. Because it is lateinit,
     * confirming a cancel before any GetOrderDetails throws.
     */
    private lateinit var currentOrderId: String
    /**
     * Holds the Job returned by collectFlow for the cancel request, so a dismiss can stop it.
     */
    private var cancelJob: Job? = Job()

    override fun reduceState(action: SpotOrderDetailUiAction) {
        when (action) {

            is SpotOrderDetailUiAction.GetOrderDetails -> {
                // The id is stored before loading, so a later cancel targets this order.
                currentOrderId = action.orderId
                // The result data is cast with as?, so data of any other type leaves orderDetail
                // null. The copy keeps the dialog flags unchanged.
                collectFlow(
                    flow = getOrderDetailUseCase(action.orderId),
                    action = action,
                    onSuccess = {
                        setState(StickyState.Success(
                            currentState().uiModel?.copy(orderDetail = it.data as? SpotOrderDetail)
                        ))
                    }
                )
            }

            SpotOrderDetailUiAction.OnCancelClicked -> {
                setState(
                    StickyState.Success(
                        currentState().uiModel?.copy(showCancelDialog = true)
                    )
                )
            }

            SpotOrderDetailUiAction.OnDismissCancelClicked -> {
                // Only a job that is still active is cancelled and cleared; a finished job stays
                // referenced.
                cancelJob?.takeIf { it.isActive }?.let {
                    it.cancel()
                    cancelJob = null
                }

                // The button is reset to Content so that a spinner from an aborted request does
                // not remain when the dialog opens again.
                setState(
                    StickyState.Success(
                        currentState().uiModel?.copy(showCancelDialog = false, cancelButtonViewState = ViewState.Content)
                    )
                )
            }

            SpotOrderDetailUiAction.OnCancelConfirmed -> {
                // Progress is shown on the cancel button through onLoading instead of the
                // sheet-wide loading. On loading, the button shows Loading. On success, the dialog
                // closes, the button returns to Content and an event fires. On error, only the
                // button returns to Content and the dialog stays open.
                cancelJob = collectFlow(
                    flow = cancelSpotOrderUseCase(currentOrderId),
                    action = action,
                    showLoading = false,
                    onSuccess = {
                        viewModelScope.launch {
                            // The event is emitted in a separate coroutine; the state change below
                            // does not wait for collectors.
                            mutableEvents.emit(Unit)
                        }

                        setState(StickyState.Success(
                            currentState().uiModel?.copy(showCancelDialog = false, cancelButtonViewState = ViewState.Content)
                        ))
                    },
                    onLoading = {
                        setState(StickyState.Success(
                            currentState().uiModel?.copy(cancelButtonViewState = ViewState.Loading)
                        ))
                    },
                    onError = {
                        setState(StickyState.Success(
                            currentState().uiModel?.copy(cancelButtonViewState = ViewState.Content)
                        ))
                    }
                )
            }

            // Returns to the initial Loading state with a fresh model, which drops the loaded
            // detail and both dialog flags.
            SpotOrderDetailUiAction.ResetData -> {
                setState(
                    StickyState.Loading(SpotOrderDetailUiModel())
                )
            }
        }
    }
}
