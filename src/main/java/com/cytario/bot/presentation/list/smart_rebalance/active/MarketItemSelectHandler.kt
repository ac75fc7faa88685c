/*
 * Applies a market chosen in the bottom sheet: inside one coroutine on the given scope, it
 * collapses the sheet and then submits SelectMarket.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active

import com.dokar.sheets.BottomSheetState
import com.cytario.pro.markets.domain.entity.MarketListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MarketItemSelectHandler(
    private val viewModel: SmartRebalanceActiveBotsListViewModel,
    private val sheetState: BottomSheetState,
    private val scope: CoroutineScope
) : (MarketListItem) -> Unit {
    override operator fun invoke(item: MarketListItem) {
        scope.launch {
            // The collapse is awaited inside the coroutine, so the market is selected only after
            // the sheet finishes collapsing.
            sheetState.collapse()
            viewModel.submitAction(SmartRebalanceActiveBotsListUiAction.SelectMarket(item))
        }
    }
}
