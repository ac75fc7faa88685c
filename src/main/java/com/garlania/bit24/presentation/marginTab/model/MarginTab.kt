package com.garlania.bit24.presentation.marginTab.model

/**
 * The margin tab's child tabs, in their on-screen order (MarginTradeTabsSection draws one a entry).
 */
enum class MarginTab {
    PositionsHistory,
    OrdersHistory,
    Positions,
    OpenOrders,
}
