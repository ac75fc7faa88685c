/*
 * Maps a failed load to a Success state that keeps the current UI model, with its paging flagged
 * as not loading and in error.
 */
package com.cytario.bot.presentation.list.spot_grid.inactive

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState

class ErrorStateMapper(
    private val viewModel: SpotGridInActiveBotsListViewModel,
    private val pagingState: PagingState
) {

    operator fun invoke(errorResult: DataResult.Error<*>): StickyState<SpotGridInActiveBotsListUiModel?> {
        val current = viewModel.uiState().uiModel
        // The copy starts from the constructor's pagingState, not the model's own. A null current
        // model gives Success(null), and errorResult is never read.
        return StickyState.Success(
            current?.copy(
                activeBotsListPagingState = pagingState.copy(
                    isLoading = false,
                    isError = true
                )
            )
        )
    }
}
