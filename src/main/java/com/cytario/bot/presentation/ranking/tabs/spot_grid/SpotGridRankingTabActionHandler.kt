/*
 * Handles picks from the spot grid ranking tab's bottom sheets. In one mode a sort type goes to
 * selectSortType. In the other, a market item is sent to the view model as a market filter and the
 * market sheet is closed. Both paths use the shared scope and sheet state.
 */
package com.cytario.bot.presentation.ranking.tabs.spot_grid

import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The constructor picks the mode: 0 handles a selected sort type, 1 handles a selected market filter
class SpotGridRankingTabActionHandler : (Any) -> Unit {
    val mode: Int
    val viewModel: SpotGridRankingTabViewModel
    val scope: CoroutineScope
    val sheetState: BottomSheetState

    /**
     * Only the parameter order picks the mode: putting the view model first gives market mode 1.
     */
    constructor(viewModel: SpotGridRankingTabViewModel, scope: CoroutineScope, sheetState: BottomSheetState) {
        mode = 1
        this.viewModel = viewModel
        this.scope = scope
        this.sheetState = sheetState
    }

    /**
     * Putting the scope first gives sort mode 0.
     */
    constructor(scope: CoroutineScope, sheetState: BottomSheetState, viewModel: SpotGridRankingTabViewModel) {
        mode = 0
        this.scope = scope
        this.sheetState = sheetState
        this.viewModel = viewModel
    }

    /**
     * value must have the mode's type, RatingBotsSortType or MarketListItem, or the cast throws.
     */
    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                val sortType = value as RatingBotsSortType
                scope.launch {
                    selectSortType(sheetState, viewModel, sortType)
                }
            }

            else -> {
                val marketItem = value as MarketListItem
                // The filter is sent before the coroutine starts, so it does not wait for the
                // sheet to close.
                viewModel.onAction(SpotGridRankingTabUiAction.SetMarketFilter(marketItem))
                scope.launch {
                    closeMarketSheet(sheetState)
                }
            }
        }
    }
}
