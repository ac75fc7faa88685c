/*
 * Turns sheet events into UI state for the asset search sheet. A search query is handed to the
 * view model's action handler, while page-load results are merged into the current paging state
 * and returned as a new StickyState for the caller to emit. Every branch reads model.uiState.value
 * at call time, so the result depends on the state when invoke runs.
 */
package com.cytario.multi_wallet.presentation.tabs.myAssetsSheet

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset

// Shared sheet callback: 0 forwards a search query, 1 maps a failed page load, anything else maps a loaded page.
internal class MyAssetsSearchAction(val model: MyAssetsSheetViewModel, val which: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (which) {
            0 -> {
                // The cast throws ClassCastException if code 0 is invoked with anything other than
                // a String.
                val query = arg as String
                model.onAction(MyAssetsSheetUiAction.OnSearchQueryEntered(query))
                Unit
            }

            1 -> {
                val errorResult = arg as DataResult.Error
                val currentPagingState = model.uiState.value.uiModel?.pagingState
                // Only a failure on the first page yields StickyState.Error with the message; a
                // later page keeps Success with isError set, so the items already loaded stay in
                // the state.
                if (currentPagingState?.isFirstPage == true)
                    // A null pagingState falls back to a default PagingState(), a null uiModel
                    // leaves uiModel null, and a null message becomes an empty string.
                    StickyState.Error(
                        uiModel = model.uiState.value.uiModel?.copy(
                            pagingState = model.uiState.value.uiModel?.pagingState?.copy(
                                isLoading = false,
                                isEmpty = false,
                                isError = true,
                            ) ?: PagingState()
                        ),
                        message = errorResult.message.orEmpty()
                    )
                else
                    StickyState.Success(
                        uiModel = model.uiState.value.uiModel?.copy(
                            pagingState = model.uiState.value.uiModel?.pagingState?.copy(
                                isLoading = false,
                                isEmpty = false,
                                isError = true,
                            ) ?: PagingState()
                        ),
                    )
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val result = arg as DataResult.Success<Pagination<Asset>>
                val data = result.data as Pagination<Asset>?
                val uiModel = model.uiState.value.uiModel
                if (uiModel != null) {
                    val currentPagingState = uiModel.pagingState
                    val results = data?.results
                    if (!results.isNullOrEmpty()) {
                        // Appends straight into the list held by the current state instead of
                        // building a new list.
                        model.uiState.value.uiModel?.pagingState?.items?.addAll(results)
                        val currentPage = currentPagingState.nextKey + 1
                        // Compared before the increment, so nextKey 3 with lastPage 3 gives
                        // endReached true and nextKey 4, while lastPage 5 gives endReached false.
                        val lastPage =
                            data?.lastPage?.toInt() == currentPagingState.nextKey
                        val newPagingState = currentPagingState.copy(
                            nextKey = currentPage,
                            endReached = lastPage,
                            isError = false,
                            isLoading = false
                        )
                        StickyState.Success(uiModel.copy(pagingState = newPagingState))
                    } else
                        StickyState.Success(
                            uiModel = uiModel.copy(
                                pagingState = uiModel.pagingState.copy(
                                    isLoading = false,
                                    isEmpty = true,
                                    isError = false
                                )
                            )
                        )
                } else
                    StickyState.Loading(MyAssetsSheetUiModel())
            }
        }
    }
}
