/*
 * Builds the callback the filter bottom sheet calls to apply its active-time and profit choices:
 * it sends both to the view model as one action, then collapses the sheet.
 */
package com.cytario.bot.presentation.ranking.tabs.martingale

import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The trailing Unit makes the returned lambda return Unit, not the Job from launch.
 */
fun applyRatingBotsFilter(
    scope: CoroutineScope,
    sheetState: BottomSheetState,
    viewModel: MartingaleRankingTabViewModel
) =
    { activeBotType: RatingBotActiveTimeFilterType, profitFilterType: RatingBotsProfitFilterType ->
        scope.launch {
            viewModel.sendAction(MartingaleRankingTabUiAction.SetRatingBotsFilter(activeBotType, profitFilterType))
            sheetState.collapse()
        }
        Unit
    }
