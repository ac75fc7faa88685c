package com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab

import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The action is sent for the captured item; the callback argument is ignored.
internal fun OrderHistoryClickHandler(
    viewModel: OrdersHistoryViewModel,
    item: SpotOpenOrderItem,
    scope: CoroutineScope,
    sheetState: BottomSheetState
): (SpotOpenOrderItem) -> Unit = {
    viewModel.sendAction(OrdersHistoryTabUiAction.OnOrderHistoryClicked(item))
    scope.launch { sheetState.expand() }
}
