package com.cytario.margin.presentation

import com.cytario.socket.pro.model.SocketEvent

// Helper to subscribe to the public market detail events of the current market
internal suspend fun MarginTradeViewModel.onBindMarketDetailPublic() {
    // Coin names are read once so the first three subscriptions target the same market even if the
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
    // This send rereads the model, so it can subscribe to a different market if the model changed
    // mid-sequence.
    proSocketManager.subscribe(
        SocketEvent.MarketTrades(
            currentModel().baseCoinName,
            currentModel().quoteCoinName
        )
    )
}
