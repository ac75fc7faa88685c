package com.cytario.margin.presentation

import com.cytario.socket.pro.model.SocketEvent

// Helper to subscribe to the public market detail events of the current market
internal suspend fun MarginTradeViewModel.onBindMarketDetailPublic() {
    // Coin names are read once so all four subscriptions target the same market even if the
    // model changes between sends.
    val baseCoinName = currentModel().baseCoinName
    val quoteCoinName = currentModel().quoteCoinName
    proSocketManager.subscribe(
        SocketEvent.MarketDetailsChanges(
            baseCoinName,
            quoteCoinName
        )
    )
    proSocketManager.subscribe(
        SocketEvent.MarketBuyOrdersChanges(
            baseCoinName,
            quoteCoinName
        )
    )
    proSocketManager.subscribe(
        SocketEvent.MarketSellOrdersChanges(
            baseCoinName,
            quoteCoinName
        )
    )
    // This send uses the same coin names as the sends above.
    proSocketManager.subscribe(
        SocketEvent.MarketTrades(
            baseCoinName,
            quoteCoinName
        )
    )
}
