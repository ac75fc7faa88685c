/*
 * Screen state that holds only the tab the content area currently draws.
 */
package com.garlania.bit24.presentation

import com.cytario.core.domain.ordersHistory.OrdersHistoryTab
import com.cytario.core.ui.viewmodel.UiModel

internal data class OrdersHistoryUiModel(
    val selectedTab: OrdersHistoryTab,
): UiModel
