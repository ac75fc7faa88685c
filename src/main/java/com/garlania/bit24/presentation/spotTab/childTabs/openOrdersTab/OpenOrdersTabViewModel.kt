/*
 * Drives the open spot orders tab: it loads open orders page by page through the history use case,
 * filtered by the selected market, side and type, and lets the user cancel one order or all orders
 * of a type after a confirm step. User input arrives as OpenOrdersTabUiAction values in
 * reduceState, which either edits the sticky state directly or calls runRequest to collect a use
 * case flow into it. Filter changes, refresh and successful cancels reset paging to a fresh
 * PagingState and then dispatch GetOrders, so they rebuild the list through the same fetch path. A
 * GetOrders that follows an earlier page appends the next page to the accumulated items.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem
import kotlinx.coroutines.flow.Flow
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.orders.domain.usecase.spot.CancelSpotOrderByTypeUseCase
import com.cytario.services.pro.orders.domain.usecase.spot.CancelSpotOrderUseCase
import com.cytario.services.pro.orders.domain.usecase.spot.GetSpotHistoryUseCase
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Receives the three use cases it calls by injection and starts in a Loading state around a
 * default OpenOrdersTabUiModel, which the first GetOrders result replaces.
 */
@HiltViewModel
class OpenOrdersTabViewModel @Inject constructor(
    private val getSpotHistoryUseCase: GetSpotHistoryUseCase,
    private val cancelSpotOrderUseCase: CancelSpotOrderUseCase,
    private val cancelSpotOrderByTypeUseCase: CancelSpotOrderByTypeUseCase,
) : BaseViewModel<OpenOrdersTabUiModel, UiState<OpenOrdersTabUiModel>, OpenOrdersTabUiAction>(
        StickyState.Loading(OpenOrdersTabUiModel()),
    ) {

    private val job = Job()

    /**
     * Requests the orders as soon as the view model is created, so the tab fills without waiting
     * for a user action.
     */
    init {
        dispatch(OpenOrdersTabUiAction.GetOrders)
    }

    /**
     * Several branches do not fetch themselves but reset the model and dispatch another action, so
     * one user action can run through two or three branches here before a request starts.
     */
    override fun reduceState(action: OpenOrdersTabUiAction) {
        when (action) {
            is OpenOrdersTabUiAction.GetOrders -> {
                // Only for a page after the first: the list stays on screen as a Success, and its
                // paging flags mark a load in progress and clear an earlier page error. The first
                // page instead relies on nextState below to show the screen's loading state. When
                // paging is null, the copy falls back to a default PagingState.
                if (currentState().uiModel?.paging?.isFirstPage == false) {
                    setState(
                        StickyState.Success(
                            currentState().uiModel
                                ?.copy(
                                    paging = currentState().uiModel?.paging?.copy(isLoading = true, isError = false)
                                        ?: PagingState(),
                                ),
                        ),
                    )
                }

                // pageNo is nextKey, or 1 when there is no model or paging yet. On success,
                // editState appends the page to the items and advances nextKey by one. endReached
                // compares the server's lastPage with the key just loaded: with nextKey 2 and
                // lastPage "3" paging continues, at nextKey 3 it stops, and a lastPage that is not
                // a number counts as the end. isEmpty is true only when both the earlier items and
                // this page are empty. These values are read from the model current when the
                // result arrives.
                runRequest(
                    liveData = getSpotHistoryUseCase(
                        symbol = currentState().uiModel?.selectedMarket?.getPairSlash(),
                        status = SpotStatus.Open("0"),
                        side = currentState().uiModel?.selectedSide,
                        orderType = currentState().uiModel?.selectedType,
                        pageNo = currentState().uiModel?.paging?.nextKey ?: 1,
                        startTime = null,
                        endTime = null,
                    ),
                    editState = { page: Pagination<SpotOpenOrderItem> ->
                        val results = page.results.orEmpty()
                        copy(
                            paging = paging.copy(
                                items = (paging.items + results).toMutableStateList(),
                                endReached = (page.lastPage.toIntOrNull() ?: paging.nextKey) <= paging.nextKey,
                                nextKey = paging.nextKey + 1,
                                isEmpty = paging.items.isEmpty() && results.isEmpty(),
                                isError = false,
                                isLoading = false,
                            ),
                        )
                    },
                    handleError = {
                        copy(
                            paging = paging.copy(isLoading = false, isError = true),
                        )
                    },
                    action = action,
                    nextState = currentState().uiModel?.paging?.isFirstPage == true,
                )
            }
            is OpenOrdersTabUiAction.OnCancelOrderClicked -> {
                // Only records which order awaits confirmation; no request is sent until
                // OnConfirmCancelOrderClicked.
                setState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            selectedOrderToCancel = action.order,
                        ),
                    ),
                )
            }
            is OpenOrdersTabUiAction.OnConfirmCancelOrderClicked -> {
                // Sends the cancel for the recorded order, or the placeholder id "-" when none is
                // recorded. While it runs, the current items stay and isEmpty is forced false, and
                // nextState false keeps the screen's loading state hidden. On success it clears
                // the list and the selection and dispatches OnOrderCancelled, which reloads
                // through OnRefresh. Any error lands in the error state carrying this action for a
                // retry, with the button set back to Content.
                runRequest(
                    liveData = cancelSpotOrderUseCase(
                        currentState().uiModel?.selectedOrderToCancel?.id.orPlaceholder("-"),
                    ),
                    handleLoading = {
                        copy(
                            paging = paging.copy(
                                isLoading = true,
                                items = paging.items,
                                isEmpty = false,
                            ),
                        )
                    },
                    action = action,
                    nextState = false,
                    handleValueSuccess = {
                        dispatch(OpenOrdersTabUiAction.OnOrderCancelled)
                        copy(
                            paging = paging.copy(items = mutableStateListOf()),
                            selectedOrderToCancel = null,
                            cancelButtonViewState = ViewState.Content,
                        )
                    },
                    handleValueError = {
                        copy(
                            cancelButtonViewState = ViewState.Content,
                        )
                    },
                    handleError = {
                        copy(
                            paging = paging.copy(isLoading = false),
                            cancelButtonViewState = ViewState.Content,
                        )
                    },
                )
            }
            is OpenOrdersTabUiAction.OnCancelOrderTypeClicked -> {
                // Ignored when the loaded list is empty. A missing model or paging compares as
                // null, not true, so it passes through.
                if (currentState().uiModel?.paging?.items?.isEmpty() == true) return

                setState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            selectedOrderTypeToCancel = action.type,
                        ),
                    ),
                )
            }
            is OpenOrdersTabUiAction.OnConfirmCancelOrderByTypeClicked -> {
                // The same guard is checked again at confirm time. The selected type may be null
                // and is passed on as is. The loading, success and error edits mirror the single
                // order cancel, but on the type fields.
                if (currentState().uiModel?.paging?.items?.isEmpty() == true) return

                runRequest(
                    liveData = cancelSpotOrderByTypeUseCase(
                        currentState().uiModel?.selectedOrderTypeToCancel,
                    ),
                    handleLoading = {
                        copy(
                            paging = paging.copy(
                                isLoading = true,
                                items = paging.items,
                                isEmpty = false,
                            ),
                        )
                    },
                    action = action,
                    nextState = false,
                    handleValueSuccess = {
                        dispatch(OpenOrdersTabUiAction.OnOrderCancelled)
                        copy(
                            paging = paging.copy(items = mutableStateListOf()),
                            selectedOrderTypeToCancel = null,
                            cancelTypeButtonViewState = ViewState.Content,
                        )
                    },
                    handleValueError = {
                        copy(
                            cancelTypeButtonViewState = ViewState.Content,
                        )
                    },
                    handleError = {
                        copy(
                            paging = paging.copy(isLoading = false),
                            cancelTypeButtonViewState = ViewState.Content,
                        )
                    },
                )
            }
            is OpenOrdersTabUiAction.OnSelectedMarket -> {
                viewModelScope.launch {
                    // Setting the state before dispatching matters: GetOrders reads the market and
                    // paging from currentState, so it uses the new market and a fresh PagingState.
                    // Replacing paging drops the accumulated items, so the new results are not
                    // appended to the old list.
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                paging = PagingState(isLoading = true),
                                selectedMarket = action.market,
                            ),
                        ),
                    )

                    dispatch(OpenOrdersTabUiAction.GetOrders)
                }
            }
            is OpenOrdersTabUiAction.OnDismissCancelOrder -> {
                if (job.isActive) job.cancel()

                // Clears both pending selections, the single order and the order type, whichever
                // confirm step was dismissed.
                setState(
                    StickyState.Success(
                        currentState().uiModel
                            ?.copy(
                                selectedOrderToCancel = null,
                                selectedOrderTypeToCancel = null,
                                cancelButtonViewState = ViewState.Content,
                            ),
                    ),
                )
            }
            is OpenOrdersTabUiAction.OnOrderHistoryClicked -> {
                // Stores only the order id; nothing is fetched here.
                setState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            selectedOrderId = action.order.id,
                        ),
                    ),
                )
            }
            is OpenOrdersTabUiAction.OnDeclineAllFilters -> {
                viewModelScope.launch {
                    // Clears every filter, setting side and type back to All and the market to
                    // null, then refetches from a fresh PagingState.
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                paging = PagingState(isLoading = true),
                                selectedSide = SpotSide.All,
                                selectedType = SpotType.All,
                                selectedMarket = null,
                            ),
                        ),
                    )

                    dispatch(OpenOrdersTabUiAction.GetOrders)
                }
            }
            is OpenOrdersTabUiAction.OnSelectedFilters -> {
                viewModelScope.launch {
                    // Takes side and type from the action but keeps the selected market, and
                    // resets paging before the refetch for the same reason as a market change.
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                paging = PagingState(isLoading = true),
                                selectedSide = action.side,
                                selectedType = action.type,
                            ),
                        ),
                    )

                    dispatch(OpenOrdersTabUiAction.GetOrders)
                }
            }
            is OpenOrdersTabUiAction.OnOrderCancelled -> {
                // A cancel is followed by a full reload, since OnRefresh resets paging before
                // GetOrders runs again.
                dispatch(OpenOrdersTabUiAction.OnRefresh)
            }
            is OpenOrdersTabUiAction.OnResetData -> {
                // Handled the same as a cancel, as a plain refresh.
                dispatch(OpenOrdersTabUiAction.OnRefresh)
            }
            is OpenOrdersTabUiAction.OnDeclineFilters -> {
                viewModelScope.launch {
                    // Unlike OnDeclineAllFilters, this resets only side and type and keeps the
                    // selected market.
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                paging = PagingState(isLoading = true),
                                selectedSide = SpotSide.All,
                                selectedType = SpotType.All,
                            ),
                        ),
                    )

                    dispatch(OpenOrdersTabUiAction.GetOrders)
                }
            }
            OpenOrdersTabUiAction.OnRefresh -> {
                viewModelScope.launch {
                    // Reset paging so the orders are fetched again from the start.
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                paging = PagingState(isLoading = true),
                            ),
                        ),
                    )
                    // GetOrders then fetches with the current filters, starting from the fresh
                    // PagingState's key, so the earlier items are not kept.
                    dispatch(OpenOrdersTabUiAction.GetOrders)
                }
            }
        }
    }

    /**
     * Collects a use case's flow for the tab: [handleLoading] edits the model while it loads (the
     * screen's loading state shows only when [nextState]), a success goes through [editState] and
     * [handleValueSuccess], an error through [handleError] and [handleValueError] into the error
     * state with [action] to retry.
     */
    private fun <T : BaseDomainModel> runRequest(
        liveData: Flow<DataResult<T>>,
        action: OpenOrdersTabUiAction,
        nextState: Boolean,
        editState: OpenOrdersTabUiModel.(T) -> OpenOrdersTabUiModel = { this },
        handleLoading: OpenOrdersTabUiModel.() -> OpenOrdersTabUiModel = { this },
        handleError: OpenOrdersTabUiModel.() -> OpenOrdersTabUiModel = { this },
        handleValueSuccess: OpenOrdersTabUiModel.() -> OpenOrdersTabUiModel = { this },
        handleValueError: OpenOrdersTabUiModel.() -> OpenOrdersTabUiModel = { this },
    ) = collectFlow(
        flow = liveData,
        action = action,
        showLoading = nextState,
        onLoading = { currentState().uiModel?.handleLoading()?.let { setState(StickyState.Success(it)) } },
        onError = { error ->
            setState(StickyState.Error(currentState().uiModel?.handleError()?.handleValueError(), error.message.orEmpty(), null, action))
        },
    ) { result ->
        @Suppress("UNCHECKED_CAST")
        currentState().uiModel?.editState(result.data as T)?.handleValueSuccess()?.let { setState(StickyState.Success(it)) }
    }
}
