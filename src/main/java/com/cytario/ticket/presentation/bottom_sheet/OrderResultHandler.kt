/*
 * Acts as a one-argument function whose behavior is fixed by caseId at construction. The selection
 * case sends an action to the view model and returns Unit. The other two cases read the view
 * model's current UI model and return a new StickyState.Success that wraps a copy with an updated
 * paging state; applying that state is left to the caller. If the current state holds no
 * TicketOrdersListBottomSheetUiModel, those cases wrap null.
 */
package com.cytario.ticket.presentation.bottom_sheet

import androidx.compose.runtime.mutableStateListOf
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.otc.domain.entity.TicketOrder
import com.cytario.util.common.ext.parseIntSafe

/**
 * Case 0 selects a clicked order, case 1 maps a failed page load and
 * any other case merges a loaded page into the paging state.
 */
class OrderResultHandler(
    private val viewModel: TicketOrdersListBottomSheetViewModel,
    private val caseId: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            // p1 must be a TicketOrder, or the cast throws.
            0 -> {
                viewModel.sendAction(
                    TicketOrdersListBottomSheetUiActions.SetSelectedOrder(
                        p1 as TicketOrder
                    )
                )
            }

            // p1 is not read here. Loading stops and the error flag is set, while the held items
            // and next key stay as they were.
            1 -> {
                return StickyState.Success(
                    (viewModel.currentUiState().dataOrNull() as? TicketOrdersListBottomSheetUiModel)?.let { model ->
                        model.copy(
                            pagingState = (viewModel.currentUiState()
                                .dataOrNull() as? TicketOrdersListBottomSheetUiModel)?.pagingState?.copy(
                                isLoading = false,
                                isError = true
                            ) ?: PagingState()
                        )
                    }
                )
            }

            else -> {
                // p1 must be a DataResult.Success. Null data gives an empty page list and null
                // page info.
                val success = p1 as DataResult.Success<*>
                val pageResults =
                    (success.data as Pagination<TicketOrder>?)?.results.orEmpty()
                val order =
                    (success.data as Pagination<TicketOrder>?)
                // Example: with held items A and B, nextKey 2, and a page holding C with
                // currentPage "2" and lastPage "2", items become A, B, C. isLastPage is true
                // because 2 equals the held nextKey, and nextKey becomes 3.
                return StickyState.Success(
                    (viewModel.currentUiState().dataOrNull() as? TicketOrdersListBottomSheetUiModel)?.let { model ->
                        model.copy(
                            pagingState = (viewModel.currentUiState()
                                .dataOrNull() as? TicketOrdersListBottomSheetUiModel)?.pagingState?.copy(
                                items = mutableStateListOf<TicketOrder>().apply {
                                    // Orders of the new page are placed after the orders already
                                    // held.
                                    addAll(
                                        ((viewModel.currentUiState()
                                            .dataOrNull() as? TicketOrdersListBottomSheetUiModel)?.pagingState?.items.orEmpty()) + pageResults
                                    )
                                },
                                isLastPage = order?.lastPage?.parseIntSafe() ==
                                        (viewModel.currentUiState()
                                            .dataOrNull() as? TicketOrdersListBottomSheetUiModel)?.pagingState?.nextKey,
                                isLoading = false,
                                isError = false,
                                nextKey = order?.currentPage.parseIntSafe() + 1
                            ) ?: PagingState()
                        )
                    }
                )
            }
        }
        // Only case 0 reaches this line, because the other branches return earlier.
        return Unit
    }
}
