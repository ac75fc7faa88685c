/*
 * Awaits d() on the sheet state, then sends both filter choices to the view model as one
 * SetRatingBotsFilter action.
 */
package com.cytario.bot.presentation.ranking.tabs.martingale

import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.dokar.sheets.BottomSheetState

internal class SetRatingBotsFilterAction(
        private val sheetState: BottomSheetState,
        private val viewModel: MartingaleRankingTabViewModel,
) {
    suspend operator fun invoke(activeTimeFilter: RatingBotActiveTimeFilterType, profitFilter: RatingBotsProfitFilterType) {
        sheetState.d()
        // Both values travel together in a single action, in the order activeTime then profit.
        // Nothing is sent if d() throws or is cancelled.
        viewModel.sendAction(MartingaleRankingTabUiAction.SetRatingBotsFilter(activeTimeFilter, profitFilter))
    }
}
