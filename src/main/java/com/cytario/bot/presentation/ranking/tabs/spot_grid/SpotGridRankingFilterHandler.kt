/*
 * Applies the active-time and profit filters chosen for the spot grid ranking by passing them,
 * with the sheet state and view model, to applyRatingFilters.
 */
package com.cytario.bot.presentation.ranking.tabs.spot_grid

import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SpotGridRankingFilterHandler(
    val scope: CoroutineScope,
    val sheetState: BottomSheetState,
    val viewModel: SpotGridRankingTabViewModel
) : (RatingBotActiveTimeFilterType, RatingBotsProfitFilterType) -> Unit {

    override fun invoke(
        activeBotType: RatingBotActiveTimeFilterType,
        profitFilterType: RatingBotsProfitFilterType
    ) {
        // invoke returns at once, and the filtering runs in a coroutine of the given scope.
        scope.launch {
            applyRatingFilters(
                sheetState,
                viewModel,
                activeBotType,
                profitFilterType
            )
        }
    }
}
