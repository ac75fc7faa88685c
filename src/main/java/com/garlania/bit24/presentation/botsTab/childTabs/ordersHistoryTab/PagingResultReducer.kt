/*
 * Turns a page-load result into the next sticky state of the orders history UI model, reading the
 * current model from the view model on each access instead of holding one. A failure marks the
 * paging state as errored, but it becomes an Error state only on the first page, so later page
 * failures keep the screen in Success. A loaded page either flags the list as empty or appends its
 * results and moves nextKey forward.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem

// kind 0 reduces a failed page load, any other kind a loaded page
class PagingResultReducer(
    val viewModel: BotOrdersHistoryTabViewModel,
    val kind: Int,
) : Function1<DataResult<*>, StickyState<BotOrdersHistoryTabUiModel>> {

    override fun invoke(p1: DataResult<*>): StickyState<BotOrdersHistoryTabUiModel> = when (kind) {
        0 -> {
            val errorResult = p1 as DataResult.Error
            // With no UI model this check is false, and the else branch then yields Success(null),
            // because the whole copy chain is null.
            if (viewModel.currentState().uiModel?.pagingState?.isFirstPage == true) {
                StickyState.Error(
                    viewModel.currentState().uiModel?.copy(
                        pagingState = viewModel.currentState().uiModel?.pagingState?.copy(
                            isLoading = false,
                            isEmpty = false,
                            isError = true
                        ) ?: PagingState()
                    ),
                    errorResult.message
                )
            } else {
                StickyState.Success(
                    viewModel.currentState().uiModel?.copy(
                        pagingState = viewModel.currentState().uiModel?.pagingState?.copy(
                            isLoading = false,
                            isEmpty = false,
                            isError = true
                        ) ?: PagingState()
                    )
                )
            }
        }

        else -> {
            // The unchecked cast is trusted as it stands, so non-item results would only fail
            // later, when they are used.
            @Suppress("UNCHECKED_CAST")
            val page = (p1 as DataResult.Success<*>).data as Pagination<BotTradeHistoryItem>?

            viewModel.currentState().uiModel?.let { uiModel ->
                val results = page?.results
                // A null page, null results or an empty list all flag the list as empty and leave
                // nextKey and items as they were.
                if (results == null || results.isEmpty()) {
                    StickyState.Success(
                        uiModel.copy(
                            pagingState = uiModel.pagingState.copy(
                                isLoading = false,
                                isEmpty = true,
                                isError = false
                            )
                        )
                    )
                } else {
                    // This appends into the existing items list in place before the copy below, so
                    // the new paging state shares that same list.
                    viewModel.currentState().uiModel?.pagingState?.items?.addAll(results)
                    // endReached compares the string lastPage with nextKey before the increment.
                    // For example, nextKey 3 and lastPage "3" mark the end, and the stored nextKey
                    // becomes 4.
                    StickyState.Success(
                        uiModel.copy(
                            pagingState = uiModel.pagingState.copy(
                                nextKey = uiModel.pagingState.nextKey + 1,
                                isLoading = false,
                                isError = false,
                                endReached = page?.lastPage == viewModel.currentState().uiModel?.pagingState?.nextKey.toString()
                            )
                        )
                    )
                }
            } ?: StickyState.Success(BotOrdersHistoryTabUiModel())
        }
    }
}
