/*
 * Maps a failed page load into a sticky state that keeps the screen's current model but marks the
 * list as failed and no longer loading.
 */
package com.cytario.bot.presentation.list.infinity_grid.active

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState

class PagingErrorHandler(
    private val viewModel: InfinityGridActiveBotsListViewModel,
    private val pagingState: PagingState<InfinityGridBotListItem>,
) : (DataResult.Error<*>) -> StickyState<InfinityGridActiveBotsListUiModel?> {
    /**
     * The error's content is not read. The result is Success rather than an error state, so items
     * already in pagingState stay shown alongside the error flag.
     */
    override fun invoke(error: DataResult.Error<*>): StickyState<InfinityGridActiveBotsListUiModel?> {
        // Stop loading and flag the paging state as failed
        val currentUiState = viewModel.currentStickyState()
        // If there is no current model, the result is Success(null).
        val currentModel = currentUiState.uiModel as InfinityGridActiveBotsListUiModel?
        return StickyState.Success(
            currentModel?.copy(
                activeBotsListPagingState = pagingState.copy(
                    isLoading = false,
                    isError = true,
                )
            )
        )
    }
}
