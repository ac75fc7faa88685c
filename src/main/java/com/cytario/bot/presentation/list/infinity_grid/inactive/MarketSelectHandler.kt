/*
 * Acts as a market selection callback: it launches a coroutine in the given scope and passes the
 * sheet state, the view model and the chosen market to selectMarket, so invoke returns before that
 * work runs.
 */
package com.cytario.bot.presentation.list.infinity_grid.inactive

import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.BottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MarketSelectHandler(
    private val viewModel: InfinityGridInActiveBotsListViewModel,
    private val sheetState: BottomSheetState,
    private val scope: CoroutineScope,
) : (MarketListItem) -> Unit {
    override fun invoke(market: MarketListItem) {
        scope.launch { selectMarket(sheetState, viewModel, market) }
    }
}
