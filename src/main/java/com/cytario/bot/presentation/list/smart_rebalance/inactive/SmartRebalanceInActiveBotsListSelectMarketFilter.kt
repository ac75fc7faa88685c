/*
 * Applies the market chosen in the filter sheet, which may be null: in one coroutine it collapses
 * the sheet, then sends the view model that market as the filter.
 */
package com.cytario.bot.presentation.list.smart_rebalance.inactive

import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun BottomSheetState.selectMarketFilter(
    marketListItem: MarketListItem?,
    scope: CoroutineScope,
    viewModel: SmartRebalanceInActiveBotsListViewModel
) {
    scope.launch {
        collapse()
        viewModel.sendAction(SmartRebalanceInActiveBotsListUiAction.ChangeSelectedMarketFilter(marketListItem))
    }
}
