/*
 * Reduces one loaded page of active bots into the next sticky state by appending its results to
 * the items already held by the captured paging state. An empty combined list yields an Empty
 * state. Otherwise the result is a Success state with the merged items, the total count and a page
 * counter advanced past the page just loaded. The total is also passed to the view model's sticky
 * state in a separate coroutine.
 */
package com.cytario.bot.presentation.list.martingale.active

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.util.common.ext.ConversionUtil
import kotlinx.coroutines.launch

class ActiveBotsPageLoadedReducer(
    val page: Int,
    val viewModel: MartingaleActiveBotsListViewModel,
    val pagingState: PagingState,
    val uiModel: MartingaleActiveBotsListUiModel
) : (DataResult.Success<Any?>) -> Any? {
    override fun invoke(success: DataResult.Success<Any?>): Any? {
        // A null payload returns null and skips all the state work below.
        val pagination = success.data as Pagination<Any?>? ?: return null
        val accumulatedItems = mutableListOf<Any?>()
        accumulatedItems.addAll(pagingState.items)
        // Null results add nothing, so the earlier items are kept as they are.
        pagination.results?.let { accumulatedItems.addAll(it) }
        // For example, loading page 3 when lastPage parses to 3 marks the last page, but with
        // lastPage 5 it does not.
        val isLastPage = ConversionUtil.parseIntSafe(pagination.lastPage) <= page
        viewModel.viewModelScope.launch { viewModel.stickyState().setTotalActiveBots(pagination) }
        // Empty only when both the earlier items and this page's results are empty. This path
        // copies the model currently in the view model, while the Success path copies the captured
        // uiModel.
        if (accumulatedItems.isEmpty()) {
            val noDataUi = (viewModel.stickyState().getUiModel() as MartingaleActiveBotsListUiModel?)?.copy(
                activeBotsListPagingState = pagingState.copy(isFirstPageLoading = false, hasError = false)
            )
            return StickyState.Empty(data = noDataUi)
        }
        val updatedPagingState = pagingState.copy(
            isFirstPageLoading = false,
            items = accumulatedItems.toMutableStateList(),
            isNextPageLoading = false,
            isLastPage = isLastPage,
            page = page + 1
        )
        return StickyState.Success(
            data = uiModel.copy(
                activeBotsCount = pagination.totalData,
                activeBotsListPagingState = updatedPagingState
            )
        )
    }
}
