/*
 * Turns a paged profitable-bots fetch result into the next sticky success state for
 * SmartRebalanceRankingTabViewModel, building on that view model's current uiModel and its
 * pagingState. The error path only changes the paging flags, while the success path appends the
 * returned bots and moves the page key forward. Both paths return null when the view model has no
 * uiModel.
 */
package com.cytario.bot.presentation.ranking.tabs.smart_rebalance

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotsResponse

// Mode 0 maps an error result, any other mode maps a success result.
class SmartRebalanceRankingTabResultMapper(
    private val viewModel: SmartRebalanceRankingTabViewModel,
    private val mode: Int,
) : (DataResult<*>) -> UiState<*>? {
    /**
     * The cast for each mode throws ClassCastException if the result is the other kind, so callers
     * must pass a mode that matches the result type.
     */
    override fun invoke(result: DataResult<*>): UiState<*>? {
        return when (mode) {
            0 -> {
                result as DataResult.Error
                viewModel.currentState().uiModel?.let { state ->
                    val paging = state.pagingState
                    StickyState.Success(
                        viewModel.currentState().uiModel?.copy(
                            pagingState = paging.copy(
                                isLoading = false,
                                isError = true,
                            ),
                        )
                    )
                }
            }

            else -> {
                result as DataResult.Success
                viewModel.currentState().uiModel?.let { state ->
                    val paging = state.pagingState
                    val response = result.data as ProfitableBotsResponse?
                    val results = response?.profitableBots?.results
                    val total = response?.profitableBots?.lastPage
                    val page = paging.nextKey.toString()
                    // lastPage is a string, so the page key is compared as text: with nextKey 3
                    // and lastPage "3" this is the last page and nextKey stays 3, otherwise
                    // nextKey becomes 4.
                    val isLastPage = total == page
                    // The bots are added to the existing list in place before the copy, so the
                    // current state's list grows as well.
                    paging.items.addAll(results ?: emptyList())
                    val nextKey = paging.nextKey
                    // isEmpty looks only at this page's results and is true when they are null or
                    // empty.
                    StickyState.Success(
                        viewModel.currentState().uiModel?.copy(
                            pagingState = paging.copy(
                                isLoading = false,
                                isEmpty = results?.isEmpty() ?: true,
                                isError = false,
                                isLastPage = isLastPage,
                                nextKey = if (!isLastPage) nextKey + 1 else nextKey,
                            ),
                            updateDataTime = ((result.data as ProfitableBotsResponse?)?.lastUpdateTime)
                                ?: "---"
                        )
                    )
                }
            }
        }
    }
}
