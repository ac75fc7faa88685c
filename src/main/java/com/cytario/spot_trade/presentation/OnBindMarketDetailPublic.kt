/*
 * Subscribes the pro socket to four public market streams for the current base and quote pair:
 * market details, buy orders, sell orders and trades, in that order.
 */
package com.cytario.spot_trade.presentation

import com.cytario.socket.pro.model.SocketEvent

internal suspend fun SpotTradeViewModel.onBindMarketDetailPublic() {
    val base = currentModel.getBaseCoinCode()
    val quote = currentModel.getQuoteCoinCode()
    proSocketManager.subscribe(
        SocketEvent.MarketDetailsChanges(
            base,
            quote
        )
    )
    proSocketManager.subscribe(
        SocketEvent.MarketBuyOrdersChanges(
            base,
            quote
        )
    )
    proSocketManager.subscribe(
        SocketEvent.MarketSellOrdersChanges(
            base,
            quote
        )
    )
    proSocketManager.subscribe(
        SocketEvent.MarketTrades(
            base, quote
        )
    )
}
