/*
 * Shows one spot order as an order card in the orders-history tab and links the card's actions to
 * the view model. One click handler is built from the view model, item, coroutine scope and bottom
 * sheet state, then remembered and passed to both the card's action lambda and its sheet action,
 * so both use the same click logic.
 */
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
    // Rebuilt whenever the view model, item, scope or sheet state changes.
    val onOrderHistoryClicked = remember(viewModel, item, scope, sheetState) {
        OrderHistoryClickHandler(viewModel, item, scope, sheetState)
    }
    OrderItemCard(
        order = item,
        tab = SpotTradeTab.OrdersHistory,
        actions = remember(item, viewModel, onOrderHistoryClicked) {
            // Remembered so the card gets the same actions object across recompositions until the
            // item, view model or handler changes.
            OrdersHistoryActionLambda(item, viewModel, onOrderHistoryClicked)
        },
        sheetAction = remember(item, onOrderHistoryClicked) {
            // Keyed on item and click handler, so either one changing rebuilds this action.
            OrdersHistorySheetAction(7, onOrderHistoryClicked, item)
        }

    )
}
