/*
 * Awaits d() on the sheet state, then sends DeclineRatingBotsFilter to the view model.
 */
package com.cytario.bot.presentation.ranking.tabs.martingale

import com.dokar.sheets.BottomSheetState

internal class DeclineRatingBotsFilterAction(
    private val sheetState: BottomSheetState,
    private val viewModel: MartingaleRankingTabViewModel,
) {
    suspend operator fun invoke() {
        sheetState.d()
        // Runs only after d() returns; a throw or cancellation there skips the send.
        viewModel.sendAction(MartingaleRankingTabUiAction.DeclineRatingBotsFilter)
    }
}
