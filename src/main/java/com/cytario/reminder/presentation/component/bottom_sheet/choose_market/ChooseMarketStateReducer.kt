/*
 * Turns a data result into either a new sticky UI state for the bottom sheet view model or a
 * follow-up action, depending on the mode it was built with. Each call reads the view model's
 * current state again. The return value is either StickyState.Success wrapping a copy of
 * ChooseMarketBottomSheetUiModel, or Unit, so the caller must handle both. Every branch casts its
 * input to the exact DataResult subtype it expects, and a mismatch throws ClassCastException.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.util.common.ext.ConversionUtil
import kotlinx.collections.immutable.f

// 0: page load failed, 1: subscribe socket to visible items, 2: page loaded,
// 3: start debounced search, else: coin categories loaded.
class ChooseMarketStateReducer(
    val viewModel: ChooseMarketBottomSheetViewModel,
    val mode: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        it: Any?
    ): Any? {
        // Modes 0 and 2 keep the model and rewrite pagingState, while modes 1 and 3 only send
        // actions. Any other value replaces coinCategories with the result's list, or with an
        // empty list when the data or the list is null.
        return when (mode) {

            // The error is only cast, never read. Loading stops and isError is set, and the
            // existing items are kept. If the model has no paging state, a default PagingState()
            // is used instead; if the model itself is null, the wrapped value is null.
            0 -> StickyState.Success(
                (it as DataResult.Error).let {
                    (viewModel.currentState().uiModel as ChooseMarketBottomSheetUiModel?)?.copy(
                        pagingState = (viewModel.currentState().uiModel as ChooseMarketBottomSheetUiModel?)
                            ?.pagingState?.copy(
                                isLoading = false,
                                isError = true,
                            ) ?: PagingState()
                    )
                }
            )


            1 -> {
                (it as DataResult.Success<*>)
                // A success here only sends the socket-subscription action, and Unit is returned,
                // so this branch changes no state.
                viewModel.sendAction(ChooseMarketBottomSheetUiActions.SubscribeSocketToVisibleItems)
                Unit
            }

            2 -> {
                (it as DataResult.Success<Pagination<*>?>).let { result ->
                    val data = result.data?.results ?: emptyList()
                    // Worked example: with both currentPage and lastPage parsed as 3, isLastPage
                    // becomes true and nextKey becomes 4.
                    val currentPage = ConversionUtil.parseIntSafe(result.data?.currentPage)
                    val lastPage = ConversionUtil.parseIntSafe(result.data?.lastPage)

                    // Falls back to an empty list, so the first page becomes the whole list. If
                    // the paging state itself is null, though, the copy below is replaced by a
                    // default PagingState() and the new page is not stored.
                    val lastItems =
                        (viewModel.currentState().uiModel as ChooseMarketBottomSheetUiModel?)?.pagingState?.items
                            ?: emptyList()

                    // New page results are appended after the existing items, so pages keep their
                    // order. For example, with currentPage 2 and lastPage 3, nextKey
                    // becomes 3 and isLastPage stays false.
                    StickyState.Success(
                        (viewModel.currentState().uiModel as ChooseMarketBottomSheetUiModel?)?.copy(
                            pagingState = (viewModel.currentState().uiModel as ChooseMarketBottomSheetUiModel?)
                                ?.pagingState?.copy(
                                    isLoading = false,
                                    items = (lastItems + data).toMutableStateList(),
                                    isError = false,
                                    isLastPage = currentPage == lastPage,
                                    nextKey = currentPage + 1,
                                ) ?: PagingState()
                        )
                    )
                }
            }

            3 -> {
                (it as DataResult.Success<*>)
                // Follows the same pattern as mode 1: it starts the debounced search action and
                // returns Unit.
                viewModel.sendAction(ChooseMarketBottomSheetUiActions.InitDebounceSearch)
                Unit
            }

            else -> {
                (it as DataResult.Success<LiteResponseList<*>?>).let { result ->
                    StickyState.Success(
                        (viewModel.currentState().uiModel as ChooseMarketBottomSheetUiModel?)?.copy(
                            coinCategories = (result.data?.list ?: emptyList()).f()
                        )
                    )
                }
            }
        }
    }
}
