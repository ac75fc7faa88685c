/*
 * Actions the orders-history view model handles: leaving the screen and switching which
 * order-history tab is shown.
 */
package com.garlania.bit24.presentation

import com.cytario.core.domain.ordersHistory.OrdersHistoryTab
import com.cytario.core.ui.viewmodel.UiAction

internal sealed interface OrdersHistoryUiAction : UiAction {
    data object OnBackClicked : OrdersHistoryUiAction
    data class OnOrdersTypeClicked(val type: OrdersHistoryTab) : OrdersHistoryUiAction
}
