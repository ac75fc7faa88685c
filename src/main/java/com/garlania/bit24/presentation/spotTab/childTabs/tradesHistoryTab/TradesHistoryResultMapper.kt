/*
 * Maps paged trades history responses to sticky UI states by reading the view model's current
 * state and returning an updated copy. A first-page failure becomes an error state, while a later
 * failure becomes a success with the error flag set; success appends results and advances the page
 * key.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem

fun TradesHistoryErrorMapper(viewModel: TradesHistoryTabViewModel): (DataResult.Error) -> StickyState<TradesHistoryTabUiModel> {
    return { errorResult ->
        val uiModel = viewModel.uiState().value
        // Both branches set the same paging flags, and only a first-page failure becomes
        // StickyState.Error with the message. If the state value is null, the model passed on is
        // null.
        if (uiModel?.paging?.isFirstPage() == true) {
            // An error on the first page is shown as an error state
            val failedModel = viewModel.uiState().value?.copy(
                paging = viewModel.uiState().value?.paging
                    ?.copy(isLoading = false, isEmpty = false, isError = true) ?: PagingState()
            )
            StickyState.Error(failedModel, errorResult.message)
        } else {
            val failedModel = viewModel.uiState().value?.copy(
                paging = viewModel.uiState().value?.paging
                    ?.copy(isLoading = false, isEmpty = false, isError = true) ?: PagingState()
            )
            StickyState.Success(failedModel)
        }
    }
}

fun TradesHistoryResultMapper(viewModel: TradesHistoryTabViewModel): (DataResult.Success<*>) -> StickyState<TradesHistoryTabUiModel> {
    return { result ->
        val uiModel = viewModel.uiState().value
        if (uiModel != null) {
            // The unchecked cast expects data to be a Pagination of SpotTradeItem or null; null
            // data or empty results go to the empty branch.
            val results = (result.data as Pagination<SpotTradeItem>?)?.results
            if (results != null && !results.isEmpty()) {
                // New results are appended in place to the current state's item list, not placed
                // in a new list.
                viewModel.uiState().value?.paging?.items?.addAll(results)
                val paging = uiModel.paging
                val nextPage = paging.nextKey + 1
                // isLastPage compares lastPage with the key before it is incremented; for example,
                // nextKey 3 and lastPage "3" give isLastPage true and nextKey 4.
                val lastPage = (result.data as Pagination<SpotTradeItem>?)?.lastPage
                StickyState.Success(
                    uiModel.copy(
                        paging = paging.copy(
                            isLoading = false,
                            isError = false,
                            isLastPage = lastPage == viewModel.uiState().value?.paging?.nextKey.toString(),
                            nextKey = nextPage
                        )
                    )
                )
            } else {
                // An empty response on any page marks the state empty and leaves items and nextKey
                // unchanged.
                StickyState.Success(
                    uiModel.copy(
                        paging = uiModel.paging.copy(isLoading = false, isEmpty = true, isError = false)
                    )
                )
            }
        } else {
            StickyState.Success(TradesHistoryTabUiModel())
        }
    }
}
