/*
 * Turns a failed page load into a Success sticky state that keeps the current model, but with the
 * captured paging state marked as not loading and in error, so previously loaded items stay in
 * place.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState

class ErrorToStickyStateMapper(
    private val viewModel: SmartRebalanceActiveBotsListViewModel,
    private val pagingState: PagingState
) : (DataResult.Error) -> StickyState {
    override operator fun invoke(error: DataResult.Error): StickyState {
        // A null current model gives Success(null).
        val uiModel = viewModel.state.uiModel as SmartRebalanceActiveBotsListUiModel?
        return StickyState.Success(
            uiModel?.copy(pagingState = pagingState.copy(isLoading = false, isError = true))
        )
    }
}
