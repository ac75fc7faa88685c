/*
 * Fixes the order of the three spot tabs: trades history, orders history, open orders.
 */
package com.garlania.bit24.presentation.spotTab.component

import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeTab

val tabs = listOf(
    SpotTradeTab.TradesHistory,
    SpotTradeTab.OrdersHistory,
    SpotTradeTab.OpenOrders,
)
