/*
 * Turns a bottom-sheet pick into a view model update, with the public constructor that was called
 * fixing the mode. A market pick is sent as a SetMarketFilter action, and then the sheet closes in
 * a launched coroutine. A sort-type pick is passed together with the view model to
 * applySortTypeAndClose inside the coroutine.
 */
package com.cytario.bot.presentation.ranking.tabs.infinity_grid

import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FilterSelectionHandler private constructor(
    // 0 handles a selected market, any other value a selected sort type
    private val mode: Int,
    private val viewModel: InfinityGridRankingTabViewModel,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
) : (Any) -> Unit {

    constructor(
        viewModel: InfinityGridRankingTabViewModel,
        scope: CoroutineScope,
        sheetState: BottomSheetState,
    ) : this(0, viewModel, scope, sheetState)

    /**
     * Takes the same parameter types as the constructor above in a different order, and only that
     * order selects mode 1, the sort-type path.
     */
    constructor(
        scope: CoroutineScope,
        sheetState: BottomSheetState,
        viewModel: InfinityGridRankingTabViewModel,
    ) : this(1, viewModel, scope, sheetState)

    override fun invoke(item: Any) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if the item is not a MarketListItem, and the
                // action is sent before the close starts.
                viewModel.onAction(InfinityGridRankingTabUiAction.SetMarketFilter(item as MarketListItem))
                scope.launch { sheetState.closeMarketSheet() }
            }
            else -> {
                val sortType = item as RatingBotsSortType
                scope.launch {
                    sheetState.applySortTypeAndClose(viewModel, sortType)
                }
            }
        }
    }
}
