/*
 * Maps a numeric tab index to an OrdersHistoryTab and writes it into the given state. Any index
 * outside 1 to 4, including 0, selects OTC.
 */
package com.garlania.bit24.presentation.navigation

import androidx.compose.runtime.MutableState
import com.cytario.core.domain.ordersHistory.OrdersHistoryTab

suspend fun selectOrdersHistoryTab(
    tabIndex: Int,
    selectedTabState: MutableState<OrdersHistoryTab>
) {

    // For example, tabIndex 3 selects TradingBots.
    val selectedTab = when (tabIndex) {
        1 -> OrdersHistoryTab.OTC
        2 -> OrdersHistoryTab.Spot
        3 -> OrdersHistoryTab.TradingBots
        4 -> OrdersHistoryTab.Margin
        else -> OrdersHistoryTab.OTC
    }
    selectedTabState.value = selectedTab
}
