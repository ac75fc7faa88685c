/*
 * Passes the active-time and profit filters picked in a bottom sheet, along with the view model,
 * to applyRatingBotsFilters. The call runs in a coroutine launched in the given scope, so invoke
 * returns without waiting for the sheet.
 */
package com.cytario.bot.presentation.ranking.tabs.infinity_grid

import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RatingFiltersHandler(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
    private val viewModel: InfinityGridRankingTabViewModel,
) : (RatingBotActiveTimeFilterType, RatingBotsProfitFilterType) -> Unit {
    override fun invoke(activeBotType: RatingBotActiveTimeFilterType, profitFilterType: RatingBotsProfitFilterType) {
        scope.launch { sheetState.applyRatingBotsFilters(viewModel, activeBotType, profitFilterType) }
    }
}
