/*
 * Returns one picker callback that acts on the type of the selected value, and ignores any other
 * type. A market is sent at once while the sheet collapses separately. A date range waits for the
 * collapse and then sends the range and then the in/out amount request.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun SelectedMarketAndRangeHandler(
    viewModel: OrdersHistoryViewModel,
    scope: CoroutineScope,
    sheetState: BottomSheetState
): (Any) -> Unit = { any ->
    when (any) {
        is MarketListItem -> {
            viewModel.sendAction(OrdersHistoryTabUiAction.OnSelectedMarket(any))
            scope.launch { sheetState.collapse() }
        }

        is SelectedRange -> {
            scope.launch {
                sheetState.collapse()
                viewModel.sendAction(OrdersHistoryTabUiAction.OnSelectedRange(any))
                viewModel.sendAction(OrdersHistoryTabUiAction.OnGettingInAndOutAmount)
            }
        }
    }
}
