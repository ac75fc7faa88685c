/*
 * Builds the sticky error state for a failed spot grid ranking request: the current model's paging
 * state is copied with loading off and the error flag on, and the tab's action is kept with the
 * error.
 */
package com.cytario.bot.presentation.ranking.tabs.spot_grid

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState

class SpotGridRankingErrorHandler(
    val viewModel: SpotGridRankingTabViewModel,
    val spotGridRankingTabUiAction: SpotGridRankingTabUiAction,
) : (DataResult.Error) -> Any? {
    override fun invoke(data: DataResult.Error): Any? =
        viewModel.uiState.uiModel?.let { uiModel ->
            viewModel.uiState.uiModel?.let { currentUiModel ->
                currentUiModel.copy(
                    pagingState = uiModel.pagingState.copy(
                        isLoading = false,
                        isError = true
                    )
                )
            }.let {
                // The action must be a GetRatingBots or the cast throws; when the view model holds
                // no model, invoke returns null.
                StickyState.Error(
                    it,
                    "",
                    null,
                    spotGridRankingTabUiAction as SpotGridRankingTabUiAction.GetRatingBots,
                    ""
                )
            }
        }
}
