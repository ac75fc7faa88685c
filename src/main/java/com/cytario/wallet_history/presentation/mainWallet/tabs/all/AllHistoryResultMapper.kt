/*
 * Turns the result of a history page load into the view model's next StickyState. It reads
 * viewModel.currentState() again for every value it needs. An error keeps the model and sets its
 * paging state to not loading and in error. A success with rows appends them to the existing item
 * list and moves the page key forward. A success without rows flags the list as empty. If a
 * success arrives while the state holds no AllHistoryTabUiModel, the current state comes back
 * unchanged.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.all

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState

// kind 0 maps a failed page load, any other kind a loaded page, to the next screen state
class AllHistoryResultMapper(
    private val viewModel: AllHistoryTabViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = when (kind) {
        0 -> {
            // The cast throws ClassCastException if a mapper built with kind 0 is given anything
            // other than a DataResult.Error.
            result as DataResult.Error
            // With no model in the state, the safe-call chain makes this Success(null) rather than
            // leaving the state as it was.
            StickyState.Success(
                (viewModel.currentState().uiModel as AllHistoryTabUiModel?)?.copy(
                    pagingState = (viewModel.currentState().uiModel as AllHistoryTabUiModel?)?.pagingState?.copy(
                        isLoading = false,
                        isError = true
                    ) ?: PagingState()
                )
            )
        }
        else -> {
            result as DataResult.Success
            val data = result.data as Pagination?
            val data1 = data?.results
            val currentState = viewModel.currentState()
            val model = currentState.uiModel as AllHistoryTabUiModel?
            if (model != null) {
                val currentPagingState = model.pagingState
                // A null results list and an empty one both take the else branch. That branch sets
                // isEmpty = true even if earlier pages already put items in the list.
                if (data1?.isNotEmpty() == true) {
                    (viewModel.currentState().uiModel as AllHistoryTabUiModel?)?.pagingState?.items?.addAll(data1)
                    // The rows were added in place to the current items list, so the copied paging
                    // state below holds that same list object, now including the new rows.
                    val nextKey = currentPagingState.nextKey
                    // lastPage is compared as text with the current key. With nextKey 3 and
                    // lastPage "3" the page is marked last, and nextKey becomes 4 in either case.
                    StickyState.Success(
                        model.copy(
                            pagingState = currentPagingState.copy(
                                isLoading = false,
                                isError = false,
                                isLastPage = data?.lastPage == nextKey.toString(),
                                nextKey = nextKey + 1
                            )
                        )
                    )
                } else {
                    StickyState.Success(
                        model.copy(
                            pagingState = currentPagingState.copy(
                                isLoading = false,
                                isEmpty = true,
                                isError = false
                            )
                        )
                    )
                }
            } else {
                // Without a model there is nothing to update, so the state is returned as it is.
                viewModel.currentState()
            }
        }
    }
}
