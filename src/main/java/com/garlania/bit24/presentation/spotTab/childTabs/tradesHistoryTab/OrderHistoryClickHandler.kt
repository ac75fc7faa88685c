/*
 * Builds a tap callback for one trade: it dispatches the click action, then expands the sheet in
 * the given scope.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab

import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun OrderHistoryClickHandler(
    viewModel: TradesHistoryTabViewModel,
    item: SpotTradeItem,
    scope: CoroutineScope,
    sheetState: BottomSheetState
): (SpotTradeItem) -> Unit {
    return {
        // The item captured at creation is dispatched, and the lambda's own SpotTradeItem argument
        // is ignored.
        viewModel.dispatch(TradesHistoryTabUiAction.OnOrderHistoryClicked(item))
        scope.launch {
            sheetState.expand()
        }
    }
}
