package com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.orders.core.OrderItemCard
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeTab
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun CancelOrderSheetContent(
    viewModel: OrdersHistoryViewModel,
    scope: CoroutineScope,
    sheetState: BottomSheetState,
    item: SpotOpenOrderItem,
) {
    // Created once per composition with no keys, so it keeps the first item, scope and sheet state
    // it was given.
    val onOrderHistoryClicked = remember {
        OrderHistoryClickHandler(viewModel, item, scope, sheetState)
    }
    OrderItemCard(
        order = item,
        tab = SpotTradeTab.OrdersHistory,
        actions = remember(item, viewModel) {
            OrdersHistoryActionLambda(item, viewModel, onOrderHistoryClicked)
        },
        sheetAction = remember(item) {
            // Keyed only on item, so a new click handler alone does not rebuild this action.
            OrdersHistorySheetAction(7, onOrderHistoryClicked, item)
        }

    )
}
