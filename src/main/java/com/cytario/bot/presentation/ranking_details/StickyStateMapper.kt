/*
 * Turns a successful profit-details fetch into a sticky success state. It copies the view model's
 * current UI model, clears loading, and stores the data in the one bot-type slot that the selector
 * picks.
 */
package com.cytario.bot.presentation.ranking_details

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails

private class StickyStateMapper(
    private val selector: Int,
    private val viewModel: RankingDetailsSheetViewModel
) {
    operator fun invoke(success: DataResult.Success<ProfitableBotDetails>): StickyState<RankingDetailsSheetUiModel?> {
        val model = viewModel.currentState().uiModel
        // A null current model yields Success(null), and any selector outside 0 to 2 falls through
        // to the infinity grid slot.
        return when (selector) {
            0 -> StickyState.Success(model?.copy(isLoading = false, martingaleProfitableDetails = success.data))
            1 -> StickyState.Success(model?.copy(isLoading = false, smartRebalanceProfitableDetails = success.data))
            2 -> StickyState.Success(model?.copy(isLoading = false, spotGridProfitableDetails = success.data))
            else -> StickyState.Success(model?.copy(isLoading = false, infinityGridProfitableDetails = success.data))
        }
    }
}
