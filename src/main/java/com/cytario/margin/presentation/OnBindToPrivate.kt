package com.cytario.margin.presentation

import com.cytario.socket.pro.model.SocketEvent

// Helper to subscribe to the private margin events
private suspend fun MarginTradeViewModel.onBindToPrivate(bonus: String) {
    // Each send is suspending, so subscriptions go out in this order; the bonus subscription is
    // sent last.
    proSocketManager.send(SocketEvent.MarginWalletCoinAsset)
    proSocketManager.send(SocketEvent.MarginOpenOrders)
    proSocketManager.send(SocketEvent.MarginOpenPositions)
    proSocketManager.send(SocketEvent.MarginBonusChanged(bonus = bonus))
}
