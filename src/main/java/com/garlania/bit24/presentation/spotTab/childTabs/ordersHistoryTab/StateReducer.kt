/*
 * Reducers for the orders-history paging state: appending a loaded page, resetting on refresh, and
 * recording a page-load failure.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem
import kotlinx.coroutines.launch

/**
 * The success value is ignored; any success passed in launches OnRefresh in viewModelScope.
 */
private fun OrdersHistoryViewModel.refreshOnSuccess(): (DataResult.Success<*>) -> Unit = {
    viewModelScope.launch { sendAction(OrdersHistoryTabUiAction.OnRefresh) }
}

/**
 * With no current model this yields a fresh OrdersHistoryTabUiModel; otherwise non-empty results
 * are appended and empty or null results end paging.
 */
private val getOrderHistoryReducer: UiExtendedReducer<DataResult<Pagination<SpotOpenOrderItem>>, OrdersHistoryTabUiModel, StickyState<OrdersHistoryTabUiModel>>.() -> StickyState<OrdersHistoryTabUiModel> =
    {
        state.uiModel?.let { uiState ->
            data.data?.results.let { results ->
                if (!results.isNullOrEmpty()) {
                    // Results go into the existing items list in place, and the shallow copies
                    // below keep that same list, so rows build up across pages.
                    state.uiModel?.pagingState?.items?.addAll(results)
                    // isAtBottom compares lastPage with the old nextKey; with nextKey 3 and
                    // lastPage "3", isAtBottom is true and nextKey becomes 4.
                    uiState.copy(
                        pagingState = uiState.pagingState?.copy(
                            nextKey = (uiState.pagingState.nextKey.plus(1)),
                            isLoading = false,
                            isError = false,
                            isAtBottom = this.data.data?.lastPage == state.uiModel?.pagingState?.nextKey.toString(),
                        ),
                    ).asSuccess()
                } else {
                    // Items and nextKey stay as they are; only the finished and status flags
                    // change.
                    uiState.copy(
                        pagingState = uiState.pagingState?.copy(
                            isPagingFinished = true,
                            isLoading = false,
                            isError = false,
                        )
                    ).asSuccess()
                }
            }
        } ?: OrdersHistoryTabUiModel().asSuccess()
    }

/**
 * Replaces the paging state with a new PagingState and clears the selected order.
 */
private val refreshReducer: UiReducer<EmptyResult, OrdersHistoryTabUiModel> =
    { uiState?.copy(pagingState = PagingState(), selectedOrder = null).asSuccess() }

/**
 * Both branches clear loading and set isError. Only a failure on the first page becomes
 * StickyState.Error with the message. A failure on a later page stays a success state.
 */
private val loadingNextPageErrorReducer: UiReducer<DataError, OrdersHistoryTabUiModel> = {
    uiState?.pagingState?.takeIf { it.isFirstPage() }?.let {
        uiState.copy(
            pagingState = uiState.pagingState?.copy(isLoading = false, isPagingFinished = false, isError = true)
                ?: PagingState()
        ).let { restoring ->
            StickyState.Error(restoring, data.message)
        }
    } ?: uiState?.copy(
        pagingState = uiState.pagingState?.copy(isLoading = false, isPagingFinished = false, isError = true)
            ?: PagingState()
    ).asSuccess()
}
