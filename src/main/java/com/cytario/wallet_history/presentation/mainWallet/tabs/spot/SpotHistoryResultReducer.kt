/*
 * Turns a paged history result into the next sticky UI state, reading the view model's current
 * state each time. One instance handles errors by flagging the paging state. Another handles
 * successful pages by appending rows and advancing the page key, or by flagging the list as empty
 * when a page has no rows.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.spot

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState

class SpotHistoryResultReducer(
    private val viewModel: SpotHistoryTabViewModel,
    // 0 handles an error result, anything else a successful page
    private val kind: Int
) : (DataResult<Pagination<SpotHistoryTabItemData>>) -> StickyState<SpotHistoryTabUiModel?> {
    override fun invoke(result: DataResult<Pagination<SpotHistoryTabItemData>>): StickyState<SpotHistoryTabUiModel?> {
        return when (kind) {
            0 -> {
                // The kind must match the result type; an error kind given a success result throws
                // ClassCastException here.
                result as DataResult.Error
                // If there is no UI model, the data is null.
                StickyState.Success(
                    data = viewModel.currentState().uiModel?.copy(
                        pagingState = viewModel.currentState().uiModel?.pagingState?.copy(
                            isLoading = false,
                            isError = true
                        ) ?: PagingState()
                    )
                )
            }
            else -> {
                result as DataResult.Success
                val items = result.data?.results
                val uiModel = viewModel.currentState().uiModel
                if (uiModel != null) {
                    val page = uiModel.pagingState
                    // A null page body or an empty results list marks the paging state empty
                    // instead of appending.
                    if (items.isNullOrEmpty()) {
                        StickyState.Success(
                            data = uiModel.copy(
                                pagingState = page.copy(
                                    isLoading = false,
                                    isEmpty = true,
                                    isError = false
                                )
                            )
                        )
                    } else {
                        // Rows are appended in place to the list held by the current state, not to
                        // a new list.
                        viewModel.currentState().uiModel?.pagingState?.items?.apply { addAll(items) }

                        val nextKey = page.nextKey
                        // The last page is reached when the server's lastPage text equals the key
                        // just loaded. For example, nextKey 3 with lastPage "3" gives isLastPage
                        // true and a next key of 4.
                        val isLastPage = result.data?.lastPage == nextKey.toString()
                        StickyState.Success(
                            data = uiModel.copy(
                                pagingState = page.copy(
                                    isLoading = false,
                                    isError = false,
                                    isLastPage = isLastPage,
                                    nextKey = nextKey + 1
                                )
                            )
                        )
                    }
                } else {
                    // Without a UI model, the current state is returned unchanged.
                    viewModel.currentState()
                }
            }
        }
    }
}
