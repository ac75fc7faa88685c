/*
 * Handles a market picked from a bottom sheet by launching a coroutine in the given scope. The
 * coroutine first collapses the sheet, then passes the market to the view model as the new filter.
 */
package com.cytario.bot.presentation.list.smart_rebalance.inactive

import com.cytario.bot.presentation.list.smart_rebalance.inactive.SmartRebalanceInActiveBotsListUiAction as Action
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MarketSelectionHandler(
    private val viewModel: SmartRebalanceInActiveBotsListViewModel,
    private val sheetState: BottomSheetState,
    private val scope: CoroutineScope,
) : Function1<MarketListItem, Unit> {
    override fun invoke(market: MarketListItem) {
        scope.launch {
            // This runs before the dispatch in the same coroutine, so the filter changes only
            // after the collapse call returns.
            sheetState.collapse()
            viewModel.dispatch(Action.ChangeSelectedMarketFilter(market))
        }
    }
}
