/*
 * Applies a market picked in the filter sheet.
 */
package com.cytario.bot.presentation.list.martingale.inactive

import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MarketSelectedHandler(
    private val viewModel: MartingaleInActiveBotsListViewModel,
    private val sheetState: BottomSheetState,
    private val scope: CoroutineScope,
) : (MarketListItem) -> Unit {

    override fun invoke(market: MarketListItem) {
        // Because collapse suspends, the filter action is sent only after the sheet has finished
        // collapsing.
        scope.launch {
            sheetState.collapse()
            viewModel.sendAction(MartingaleInActiveBotsListUiAction.ChangeSelectedMarketFilter(market))
        }
    }
}
