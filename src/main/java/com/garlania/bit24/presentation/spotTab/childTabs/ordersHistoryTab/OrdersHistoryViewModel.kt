/*
 * Drives the spot order history tab. Each user action goes through reduceState, which updates the
 * StickyState holding an OrdersHistoryTabUiModel. Filter, date, market and refresh actions reset
 * paging and then dispatch GetOrders. GetOrders reads the current filters and page key, fetches
 * one page from GetSpotHistoryUseCase through runRequest and appends it to the list. Cancelling
 * takes two steps: OnCancelOrder remembers the order, then OnConfirmCancelOrderClicked calls
 * CancelSpotOrderUseCase and keeps its Job in cancelJob so OnDismissCancelOrder can stop it. A
 * successful cancel emits on actions and then triggers OnRefresh.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.util.ext.getEndOfDayEpoch
import com.cytario.core.ui.util.ext.getStartOfDayEpoch
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.orders.domain.usecase.spot.CancelSpotOrderUseCase
import com.cytario.services.pro.orders.domain.usecase.spot.GetSpotHistoryUseCase
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.component.ViewState
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem
import kotlinx.coroutines.flow.Flow

/**
 * Hilt-injected ViewModel whose state starts as StickyState.Loading wrapping a default
 * OrdersHistoryTabUiModel.
 */
@HiltViewModel
class OrdersHistoryViewModel @Inject constructor(
    private val spotHistoryUseCase: GetSpotHistoryUseCase,
    private val cancelOrderUseCase: CancelSpotOrderUseCase
) :
    BaseViewModel<OrdersHistoryTabUiModel, UiState<OrdersHistoryTabUiModel>, OrdersHistoryTabUiAction>(
        StickyState.Loading(OrdersHistoryTabUiModel())
    ) {

    /**
     * Requests the first page at construction, using whatever filters, date range and paging the
     * default OrdersHistoryTabUiModel carries.
     */
    init {
        sendAction(OrdersHistoryTabUiAction.GetOrders)
    }
    /**
     * Has no replay and no buffer, so emit suspends until every current collector takes the Unit,
     * and a signal sent while nothing collects is dropped.
     */
    private val actionEvents = MutableSharedFlow<Unit>()
    /**
     * Read-only view of the signal sent after a cancel succeeds (emitAndReloadOrders) or on
     * OnOrderCancelled.
     */
    val actions = actionEvents.asSharedFlow()
    /**
     * Handles every OrdersHistoryTabUiAction. Actions that change the query first replace paging
     * with a fresh PagingState(isLoading = true) and then send GetOrders, so items from the
     * previous query are dropped rather than merged with the new results.
     */
    override fun reduceState(action: OrdersHistoryTabUiAction) {
        when (action) {
            // Loads the next page for the current filters. A caller that wants a new list must
            // replace paging before sending this action, because the request uses the stored
            // nextKey.
            OrdersHistoryTabUiAction.GetOrders -> {

                // Only a later page marks the existing paging as loading here. The comparison is
                // also false when uiModel or paging is null, so nothing is set in that case.
                if (currentState().uiModel?.paging?.isFirstPage == false)
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                paging = (currentState().uiModel?.paging?.copy(
                                        isLoading = true,
                                        isEmpty = false,
                                        isError = false
                                    )) ?: PagingState<SpotOpenOrderItem>()
                            ),
                        )
                    )
                // The selected Persian start and end dates become start-of-day and end-of-day
                // epochs. If either epoch is null, that time is passed to the use case as null.
                val startEpoch = getStartOfDayEpoch(parsePersianDate(currentState().uiModel?.selectedDate?.startDate))
                val endEpoch = getEndOfDayEpoch(parsePersianDate(currentState().uiModel?.selectedDate?.endDate))
                // On success the page key advances by one, and endReached compares the server's
                // lastPage with the key just requested. With nextKey 1 and lastPage "3", 3 <= 1 is
                // false and nextKey becomes 2; at nextKey 3, 3 <= 3 is true. A missing or
                // non-numeric lastPage falls back to nextKey, so endReached becomes true after
                // that page.
                runRequest(
                    request = spotHistoryUseCase(
                        symbol = currentState().uiModel?.selectedMarket?.getPairSlash(),
                        status = currentState().uiModel?.selectedStatus,
                        side = currentState().uiModel?.selectedSide,
                        orderType = currentState().uiModel?.selectedType,
                        pageNo = currentState().uiModel?.paging?.nextKey
                            ?: 1,
                        startTime = startEpoch?.toString(),
                        endTime = endEpoch?.toString()
                    ),
                    action = action,
                    isFirstPage = currentState().uiModel?.paging?.isFirstPage == true,
                    onSuccess = { page: Pagination<SpotOpenOrderItem>? ->
                        // Each page's orders are added after those already shown; the last page
                        // ends the list.
                        val results = page?.results.orEmpty()
                        setState(
                            StickyState.Success(
                                currentState().uiModel?.let { model ->
                                    model.copy(
                                        paging = model.paging.copy(
                                            items = (model.paging.items + results).toMutableStateList(),
                                            isLoading = false,
                                            isError = false,
                                            isEmpty = model.paging.items.isEmpty() && results.isEmpty(),
                                            endReached = (page?.lastPage?.toIntOrNull() ?: model.paging.nextKey) <= model.paging.nextKey,
                                            nextKey = model.paging.nextKey + 1
                                        )
                                    )
                                }
                            )
                        )
                    },
                    onError = {
                        setState(
                            StickyState.Success(
                                currentState().uiModel?.copy(
                                    paging = (// On failure the list and nextKey stay untouched, so a
                                        // retry asks for the same page.
                                        currentState().uiModel?.paging?.copy(
                                            isLoading = false,
                                            isError = true,
                                            isEmpty = false
                                        )) ?: PagingState<SpotOpenOrderItem>(isLoading = false, isError = true, isEmpty = false)
                                ),
                            )
                        )
                    }
                )
            }

            is OrdersHistoryTabUiAction.OnSelectedMarket -> {
                // The state is replaced before GetOrders is sent so that its request is built from
                // the new market and the reset paging.
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                paging = PagingState(isLoading = true),
                                selectedMarket = action.market
                            )
                        )
                    )
                    sendAction(OrdersHistoryTabUiAction.GetOrders)
                }
                return
            }

            is OrdersHistoryTabUiAction.OnOrderHistoryClicked -> {
                // Only records which order was tapped; no request is made.
                setState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            selectedOrderId = action.order.id
                        )
                    )
                )
                return
            }

            // Resets side and type to All but keeps status, date range and market.
            OrdersHistoryTabUiAction.OnDeclineFilters -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                paging = PagingState(isLoading = true),
                                selectedSide = SpotSide.All,
                                selectedType = SpotType.All,

                                )
                        )
                    )
                    sendAction(OrdersHistoryTabUiAction.GetOrders)
                }
                return
            }

            // Resets every filter: side, type and status to All, the date range to the last 90
            // days and the market to null. A null market sends a null symbol to the history use
            // case.
            OrdersHistoryTabUiAction.OnDeclineAllFilters -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                paging = PagingState(isLoading = true),
                                selectedSide = SpotSide.All,
                                selectedType = SpotType.All,
                                selectedStatus = SpotStatus.All,
                                selectedDate = createLast90DaysRange(),
                                selectedMarket = null
                            )
                        )
                    )
                    sendAction(OrdersHistoryTabUiAction.GetOrders)
                }
                return
            }

            is OrdersHistoryTabUiAction.OnSelectedFilters -> {
                // Applies side, type and status from the action together, then reloads from a
                // fresh paging state.
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                paging = PagingState(isLoading = true),
                                selectedSide = action.side,
                                selectedType = action.type,
                                selectedStatus = action.status
                            )
                        )
                    )
                    sendAction(OrdersHistoryTabUiAction.GetOrders)
                }
                return
            }

            is OrdersHistoryTabUiAction.OnDateSelected -> {
                // A null date in the action falls back to the last-90-days range, so selectedDate
                // is never set to null here.
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                paging = PagingState(isLoading = true),
                                selectedDate = action.date ?: createLast90DaysRange()
                            )
                        )
                    )
                    sendAction(OrdersHistoryTabUiAction.GetOrders)
                }
                return
            }

            // Same steps as emitAndReloadOrders: collectors of actions are signalled first, then
            // the list is refreshed.
            OrdersHistoryTabUiAction.OnOrderCancelled -> {
                viewModelScope.launch {
                    actionEvents.emit(Unit)
                    sendAction(OrdersHistoryTabUiAction.OnRefresh)
                }
                return
            }

            is OrdersHistoryTabUiAction.OnCancelOrder -> {
                // Only stores the order awaiting confirmation; the cancel request waits for
                // OnConfirmCancelOrderClicked.
                setState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            selectedOrderToCancel = action.order
                        )
                    )
                )
                return
            }

            OrdersHistoryTabUiAction.OnConfirmCancelOrderClicked -> {
                // Cancels the order stored by OnCancelOrder. isFirstPage is false, so collectFlow
                // gets showLoading = false and loading is shown through cancelButtonViewState
                // instead.
                cancelOrderUseCase(currentState().uiModel?.selectedOrderToCancel?.id.orPlaceholder("-")).let {
                    // Kept so OnDismissCancelOrder can cancel a request still in flight. On error,
                    // the message goes to orderToCancelError, and onFinish then clears
                    // selectedOrderToCancel and returns the button to Content. On success,
                    // onFinish runs right after the reload coroutine is launched.
                    cancelJob = runRequest(
                        request = it,
                        action = action,
                        isFirstPage = false,
                        onSuccess = { _: EmptyResponseDomainModel? ->
                            viewModelScope.launch {
                                // onSuccess is not a suspend lambda, so a coroutine is launched to
                                // run the suspending emit.
                                emitAndReloadOrders()
                            }
                        },
                        onError = {
                            setState(
                                StickyState.Success(
                                    currentState().uiModel?.copy(
                                        orderToCancelError = it
                                    )
                                )
                            )
                        },
                        onInitial = {
                            setState(
                                StickyState.Loading(
                                    currentState().uiModel?.copy(
                                        orderToCancelError = null,
                                        cancelButtonViewState = ViewState.Loading
                                    )
                                )
                            )
                        },
                        onFinish = {
                            setState(
                                StickyState.Success(
                                    currentState().uiModel?.copy(
                                        selectedOrderToCancel = null,
                                        cancelButtonViewState = ViewState.Content
                                    )
                                )
                            )
                        }
                    )
                }
                return
            }

            OrdersHistoryTabUiAction.OnDismissCancelOrder -> {
                // Stops a cancel request that is still running before the dialog state is cleared.
                if (cancelJob?.isActive == true) {
                    cancelJob?.cancel()
                    cancelJob = null
                }
                // Clears the pending order and restores the button even when no request was
                // running.
                setState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            selectedOrderToCancel = null,
                            cancelButtonViewState = ViewState.Content
                        )
                    )
                )
                return
            }

            // Keeps every filter and only resets paging, so the same query reloads from a fresh
            // PagingState.
            OrdersHistoryTabUiAction.OnRefresh -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                paging = PagingState(isLoading = true)
                            )
                        )
                    )
                    sendAction(OrdersHistoryTabUiAction.GetOrders)
                }
            }
        }
    }

    /**
     * Holds the Job of the latest cancel request; it is set by OnConfirmCancelOrderClicked and
     * cleared by OnDismissCancelOrder.
     */
    private var cancelJob: Job? = null

    // Notifies collectors of [actions], then reloads the order list.
    private suspend fun emitAndReloadOrders() {
        // emit suspends while collectors receive the signal, so OnRefresh is sent only after that.
        actionEvents.emit(Unit)
        sendAction(OrdersHistoryTabUiAction.OnRefresh)
    }

    /**
     * Collects a use case's flow for the tab: [onInitial] runs as it starts (the screen's loading
     * state shows only for a first page), a success hands its data to [onSuccess], an error its
     * message to [onError]; [onFinish] runs after either.
     */
    private fun <T : BaseDomainModel> runRequest(
        request: Flow<DataResult<T>>,
        action: OrdersHistoryTabUiAction,
        isFirstPage: Boolean,
        onSuccess: (T?) -> Unit,
        onError: (String?) -> Unit,
        onInitial: () -> Unit = {},
        onFinish: () -> Unit = {},
    ): Job {
        // Runs before collectFlow starts, so state set here comes before any result from the flow.
        onInitial()
        // Returns the Job from collectFlow; a caller that keeps it can cancel the collection.
        return collectFlow(
            flow = request,
            action = action,
            showLoading = isFirstPage,
            onError = { onError(it.message); onFinish() },
        ) {
            // The cast is unchecked, so data of another type is not caught at this point.
            @Suppress("UNCHECKED_CAST")
            onSuccess(it.data as T?)
            // onFinish follows onSuccess on the success path, and the onError wrapper above calls
            // it after onError, so it runs after each success or error result.
            onFinish()
        }
    }
}
