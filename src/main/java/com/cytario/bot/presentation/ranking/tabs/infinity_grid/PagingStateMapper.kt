/*
 * Builds the next sticky state for the infinity-grid ranking tab from a paging result, with mode
 * choosing the path. An error keeps the current model and marks its paging state as failed. A
 * success appends the page and moves the key forward. Both paths read the view model's current
 * state and return null when it holds no model.
 */
package com.cytario.bot.presentation.ranking.tabs.infinity_grid

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotsResponse

class PagingStateMapper(
    private val viewModel: InfinityGridRankingTabViewModel,
    // 0 maps an error result, any other value a successful page
    private val mode: Int,
) : (Any) -> Any? {

    override fun invoke(result: Any) =
        if (mode == 0) mapError()
        else mapSuccess(result as DataResult.Success<*>)

    private fun mapError(): StickyState.Success<InfinityGridRankingTabUiModel>? {
        val ui =
            viewModel.currentState().uiModel as InfinityGridRankingTabUiModel?
                ?: return null
        return StickyState.Success(
            (viewModel.currentState().uiModel as InfinityGridRankingTabUiModel?)?.copy(
                pagingState = ui.pagingState.copy(
                    isLoading = false,
                    isError = true,
                )
            )
        )
    }

    private fun mapSuccess(result: DataResult.Success<*>): StickyState.Success<InfinityGridRankingTabUiModel>? {

        val ui =
            viewModel.currentState().uiModel as InfinityGridRankingTabUiModel?
                ?: return null
        val dataState = result.data as ProfitableBotsResponse?
        val responseBots = dataState?.profitableBots?.results
        val lastPageNumber = dataState?.profitableBots?.lastPage
        // lastPage is compared as text against nextKey. For example, with nextKey 3 and lastPage
        // "3" this is the last page and the key stays 3; otherwise it becomes 4.
        val isLastPage = (lastPageNumber == ui.pagingState.nextKey.toString())
        // Appends in place to the existing items list before the copy, so the new paging state
        // shares that list; a null page adds nothing.
        ui.pagingState.items.addAll(responseBots.orEmpty())

        val newNextKey = ui.pagingState.nextKey
        return StickyState.Success(
            (viewModel.currentState().uiModel as InfinityGridRankingTabUiModel?)?.copy(
                pagingState = ui.pagingState.copy(
                    nextKey = if (isLastPage) newNextKey else newNextKey + 1,
                    isEmpty = responseBots.isNullOrEmpty(),
                    isLoading = false,
                    isError = false,
                    endReached = isLastPage,
                ),
                updateDataTime = dataState?.lastUpdateTime ?: "---"
            )
        )
    }
}
