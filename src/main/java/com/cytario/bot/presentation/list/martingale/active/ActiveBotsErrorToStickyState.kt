/*
 * Maps a failed active-bots load to a Success state that keeps the current UI model but marks the
 * captured paging state as errored and no longer loading its first page. The error itself is not
 * read, and if there is no current model the result is Success with null data.
 */
package com.cytario.bot.presentation.list.martingale.active

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState

class ActiveBotsErrorToStickyState(
    val viewModel: MartingaleActiveBotsListViewModel,
    val pagingState: PagingState
) : (DataResult.Error<Any?>) -> StickyState<MartingaleActiveBotsListUiModel?> {
    override fun invoke(error: DataResult.Error<Any?>): StickyState<MartingaleActiveBotsListUiModel?> {
        val uiModel = viewModel.stickyState().getUiModel() as MartingaleActiveBotsListUiModel?
        return StickyState.Success(
            data = uiModel?.copy(
                activeBotsListPagingState = pagingState.copy(isFirstPageLoading = false, hasError = true)
            )
        )
    }
}
