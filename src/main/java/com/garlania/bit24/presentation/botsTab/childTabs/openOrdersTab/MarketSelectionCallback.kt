/*
 * Links the market picker to the open-orders view model. Choosing a market dispatches
 * OnSelectedMarket, which resets paging and reloads orders, and then collapses the bottom sheet in
 * the given scope.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.openOrdersTab

import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MarketSelectionCallback(
    private val viewModel: BotOpenOrdersTabViewModel,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState
) : (MarketListItem) -> Unit {
    override fun invoke(market: MarketListItem) {
        viewModel.dispatch(BotOpenOrdersTabUiAction.OnSelectedMarket(market))
        scope.launch {
            sheetState.collapse()
        }
    }
}
