/*
 * Subscribes the pro socket to private order changes and then to asset balance events.
 */
package com.cytario.spot_trade.presentation

import com.cytario.socket.pro.model.SocketEvent

internal suspend fun SpotTradeViewModel.onBindToPrivate() {
    proSocketManager.subscribe(SocketEvent.PrivateOrdersChanged)
    proSocketManager.subscribe(SocketEvent.AssetsBalanceCoin)
}
