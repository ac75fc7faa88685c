/*
 * Acts as a function value for tab clicks: it launches the sheet coroutine in the given scope and
 * sends the chosen tab to the view model.
 */
package com.garlania.bit24.presentation

import com.cytario.core.domain.ordersHistory.OrdersHistoryTab
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OrdersHistoryTabClickHandler(
    private val sheetState: BottomSheetState,
    private val viewModel : OrdersHistoryViewModel,
    private val scope: CoroutineScope
) : (OrdersHistoryTab) -> Unit {
    override fun invoke(tab: OrdersHistoryTab) {
        scope.launch {
            ordersHistoryScreenSheetCoroutine(sheetState = sheetState)
        }
        // This runs without waiting for the sheet coroutine, because launch returns at once.
        viewModel.sendAction(OrdersHistoryUiAction.OnOrdersTypeClicked(tab))
    }
}
