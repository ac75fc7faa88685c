/*
 * Awaits d() on the sheet state, then sends the chosen sort type to the view model.
 */
package com.cytario.bot.presentation.ranking.tabs.martingale

import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType
import com.dokar.sheets.BottomSheetState

internal class SetRankingFilterTypeAction(
        private val sheetState: BottomSheetState,
        private val viewModel: MartingaleRankingTabViewModel,
) {
    suspend operator fun invoke(sortType: RatingBotsSortType) {
        sheetState.d()
        // The sort type is forwarded unchanged and only after d() returns.
        viewModel.sendAction(MartingaleRankingTabUiAction.SetRankingFilterType(sortType))
    }
}
