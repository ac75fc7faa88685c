/*
 * Turns a failed load into a sticky Success state that keeps the current UI model but marks its
 * paging as failed.
 */
package com.cytario.bot.presentation.list.infinity_grid.inactive

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState

class InfinityGridInActiveErrorStateReducer(
    private val viewModel: InfinityGridInActiveBotsListViewModel,
    private val pagingState: PagingState<Any?>
) : (DataResult.Error<*>) -> StickyState<InfinityGridInActiveBotsListUiModel?> {

    override fun invoke(
        error: DataResult.Error<*>
    ): StickyState<InfinityGridInActiveBotsListUiModel?> {
        val currentModel = viewModel.uiState().uiModel

        // Built from the paging state given to the constructor, not from the model's own paging
        // state. For example, isLoading true becomes isLoading false with isError true. A null
        // current model yields Success(null).
        val updatedPaging = pagingState.copy(
            isLoading = false,
            isError = true
        )

        val updatedModel = currentModel?.copy(
            activeBotsListPagingState = updatedPaging
        )

        return StickyState.Success(updatedModel)
    }
}
