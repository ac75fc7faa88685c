/*
 * Subscribes the socket manager to four private margin streams: wallet coin assets, open orders,
 * open positions and bonus changes.
 */
package com.cytario.margin.presentation

import com.cytario.socket.pro.model.SocketEvent

// Helper to subscribe to the private margin events
internal suspend fun MarginTradeViewModel.onBindToPrivate(bonus: String) {
    proSocketManager.subscribe(SocketEvent.MarginWalletCoinAsset)
    proSocketManager.subscribe(SocketEvent.MarginOpenOrders)
    proSocketManager.subscribe(SocketEvent.MarginOpenPositions)
    // Only this subscription is parameterised, by the caller's bonus string.
    proSocketManager.subscribe(SocketEvent.MarginBonusChanged(bonus))
}
