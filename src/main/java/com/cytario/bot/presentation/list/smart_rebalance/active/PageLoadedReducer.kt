/*
 * Merges one loaded page of active bots into the paging state and produces the next sticky state.
 * A reducer is built for each request with the page number, the paging state and the model from
 * before the request, and is then invoked with the successful result. It appends the new results
 * to the old items, decides whether the end is reached, reports the total count to the view model,
 * and returns Empty or Success.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.util.common.ext.ConversionUtil
import kotlinx.coroutines.launch

class PageLoadedReducer(
    private val page: Int,
    private val viewModel: SmartRebalanceActiveBotsListViewModel,
    private val pagingState: PagingState,
    private val uiModel: SmartRebalanceActiveBotsListUiModel
) : (DataResult.Success<Pagination?>) -> StickyState? {
    override operator fun invoke(result: DataResult.Success<Pagination?>): StickyState? {
        // A null payload yields a null state.
        val pagination = result.data ?: return null
        // Previously loaded items followed by the new page
        val responses: MutableList<Any> = ArrayList(pagingState.items)
        pagination.results?.let { responses.addAll(it) }
        // Example: a lastPage of "3" at page 3 gives endReached true; at page 2 it gives false,
        // and nextKey becomes 3.
        val isEndReached = ConversionUtil.parseIntSafe(pagination.lastPage) <= page
        viewModel.viewModelScope.launch {
            viewModel.onActiveBotsCountLoaded(pagination.totalData)
        }
        // The state is Empty only when both the old items and the new results are empty. This
        // branch reads the live model, while Success builds on the model captured at construction.
        if (responses.isEmpty()) {
            val current = viewModel.state.uiModel as SmartRebalanceActiveBotsListUiModel?
            return StickyState.Empty(
                current?.copy(pagingState = pagingState.copy(isLoading = false, isError = false))
            )
        }
        val totalData = pagination.totalData
        return StickyState.Success(
            uiModel.copy(
                totalData = totalData,
                pagingState = pagingState.copy(
                    isLoading = false,
                    endReached = isEndReached,
                    nextKey = page + 1,
                    items = responses.toMutableStateList(),
                    isEmpty = false
                )
            )
        )
    }
}
