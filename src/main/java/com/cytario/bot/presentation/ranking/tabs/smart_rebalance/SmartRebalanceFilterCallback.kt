/*
 * Function object given to the rating filter sheet. When it is invoked with an active-time filter
 * and a profit filter, it launches one coroutine in the given scope. That coroutine collapses the
 * bottom sheet and then dispatches SetRatingBotsFilter with both values to the view model.
 */
package com.cytario.bot.presentation.ranking.tabs.smart_rebalance

import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SmartRebalanceFilterCallback(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
    private val viewModel: SmartRebalanceRankingTabViewModel
) :
    (RatingBotActiveTimeFilterType, RatingBotsProfitFilterType) -> Unit {
    override fun invoke(
        p1: RatingBotActiveTimeFilterType,
        p2: RatingBotsProfitFilterType
    ) {
        scope.launch {
            // collapse is a suspending call, which is why the work runs inside scope.launch; the
            // dispatch below runs only after it returns.
            sheetState.collapse()
            viewModel.dispatch(
                SmartRebalanceRankingTabUiAction.SetRatingBotsFilter(
                    p1,
                    p2
                )
            )
        }
    }
}
