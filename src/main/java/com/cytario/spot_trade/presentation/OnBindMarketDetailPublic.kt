package com.cytario.spot_trade.presentation

import com.cytario.socket.pro.model.SocketEvent

/**
 * Subscribes to the public feeds for the current pair: details, buy and sell order books, and
 * trades. It takes no account of any earlier pair's subscriptions.
 */
internal suspend fun SpotTradeViewModel.onBindMarketDetailPublic() {
    val base = currentModel.baseCoinName
    val quote = currentModel.quoteCoinName
    proSocketManager.send(
        SocketEvent.MarketDetailsChanges(
            base = base,
            quote = quote
        )
    )
    proSocketManager.send(
        SocketEvent.MarketBuyOrdersChanges(
            base = base,
            quote = quote
        )
    )
    proSocketManager.send(
        SocketEvent.MarketSellOrdersChanges(
            base = base,
            quote = quote
        )
    )
    proSocketManager.send(
        SocketEvent.MarketTrades(
            base = currentModel.baseCoinName, quote = currentModel.quoteCoinName
        )
    )
}
