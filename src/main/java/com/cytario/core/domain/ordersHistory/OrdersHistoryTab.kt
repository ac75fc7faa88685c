/*
 * Lists the orders history tabs as serializable singleton objects, each with a fixed tab index.
 */
package com.cytario.core.domain.ordersHistory

import kotlinx.serialization.Serializable

@Serializable
sealed class OrdersHistoryTab(val tabIndex: Int) {
    data object Margin : OrdersHistoryTab(4)

    data object OTC : OrdersHistoryTab(1)

    data object Spot : OrdersHistoryTab(2)

    data object TradingBots : OrdersHistoryTab(3)
}
