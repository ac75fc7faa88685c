/*
 * Folds one successfully loaded page of bots into the paging state captured when the request was
 * made, and returns the sticky state for the screen. Items already held come first and the page's
 * results follow. The page number decides whether the end is reached and what the next key is. A
 * totals update is started on the side without waiting for it.
 */
package com.cytario.bot.presentation.list.infinity_grid.active

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.util.common.ext.parseIntSafe
import kotlinx.coroutines.launch

class PaginationResultReducer(
    private val page: Int,
    private val viewModel: InfinityGridActiveBotsListViewModel,
    private val pagingState: PagingState<InfinityGridBotListItem>,
    private val model: InfinityGridActiveBotsListUiModel,
) : (DataResult.Success<Pagination<InfinityGridBotListItem>?>) -> StickyState<InfinityGridActiveBotsListUiModel?>? {
    override fun invoke(success: DataResult.Success<Pagination<InfinityGridBotListItem>?>): StickyState<InfinityGridActiveBotsListUiModel?>? {
        // Null page data gives null, which leaves the choice of state to the caller.
        val pagination = success.data ?: return null
        val newItems = mutableListOf<InfinityGridBotListItem>()
        newItems.addAll(pagingState.items)
        pagination.results?.let { newItems.addAll(it) }
        // Example: page 2 with lastPage "3" gives endReached false and nextKey 3, and page 3 gives
        // endReached true.
        val endReached = page >= pagination.lastPage.parseIntSafe()
        // Fire-and-forget in viewModelScope, so it may finish after the state below is returned.
        viewModel.viewModelScope.launch { reduceTotals(viewModel, pagination) }
        // With no items at all, the result is Empty, built from the view model's current model
        // rather than the captured one, with loading and error cleared. If that model is null, the
        // state holds null.
        if (newItems.isEmpty()) {
            val currentUiState = viewModel.currentStickyState()
            val currentModel =
                currentUiState.uiModel as InfinityGridActiveBotsListUiModel?
            return StickyState.Empty(
                currentModel?.copy(
                    activeBotsListPagingState = pagingState.copy(
                        isLoading = false,
                        isError = false,
                    )
                )
            )
        }
        val totalData = pagination.totalData
        // A SnapshotStateList lets Compose observe the list. It is a new copy, so the captured
        // list is left untouched.
        val stateItems = SnapshotStateList<InfinityGridBotListItem>()
        stateItems.addAll(newItems)
        val newPaging = pagingState.copy(
            isLoading = false,
            items = stateItems,
            isEmpty = false,
            endReached = endReached,
            nextKey = page + 1,
        )
        // Built on the captured model, with activeBotsCount set from the page's totalData.
        val updatedModel = model.copy(
            activeBotsCount = totalData,
            activeBotsListPagingState = newPaging,
        )
        return StickyState.Success(updatedModel)
    }
}
