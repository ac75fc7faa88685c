/*
 * Turns a market pick into a coroutine on the given scope that runs
 * MartingaleActiveBotsListScreenBottomSheetAction with the sheet state, the view model and the
 * chosen market. The click therefore returns at once, and the sheet work happens in that
 * coroutine.
 */
package com.cytario.bot.presentation.list.martingale.active

import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActiveBotsMarketClickHandler(
    val viewModel: MartingaleActiveBotsListViewModel,
    val bottomSheetState: BottomSheetState,
    val scope: CoroutineScope
) : (MarketListItem) -> Unit {
    override fun invoke(market: MarketListItem) {
        scope.launch(block = MartingaleActiveBotsListScreenBottomSheetAction(bottomSheetState, viewModel, market, null))
    }
}
