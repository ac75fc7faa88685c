package com.cytario.spot_trade.presentation

import com.cytario.socket.pro.model.SocketEvent

internal class SpotTradeViewModelUnSubscribeFromAllEvents1(
    private val viewModel: SpotTradeViewModel
) {

    suspend operator fun invoke() {
        // Both coin names are read before any unsubscribe call, so every market channel below
        // targets the same pair even if the current model changes while these suspend calls run.
        val baseCoinName = viewModel.currentModel.getBaseCoinCode()
        val quoteCoinName = viewModel.currentModel.getQuoteCoinCode()
        viewModel.proSocketManager.apply {
            // The three public market channels are keyed by the base and quote pair; they are
            // always released, whatever the login state.
            unsubscribe(
                event = SocketEvent.MarketDetailsChanges(
                    baseSymbol = baseCoinName,
                    quoteSymbol = quoteCoinName
                )
            )
            unsubscribe(
                event = SocketEvent.MarketBuyOrdersChanges(
                    baseSymbol = baseCoinName,
                    quoteSymbol = quoteCoinName
                )
            )
            unsubscribe(
                event = SocketEvent.MarketSellOrdersChanges(
                    baseSymbol = baseCoinName,
                    quoteSymbol = quoteCoinName
                )
            )

            // Private channels are only subscribed for a logged-in user
            if (viewModel.userUtil.isLoggedIn()) {
                unsubscribe(
                    event = SocketEvent.AssetsBalanceCoin
                )
                unsubscribe(
                    event = SocketEvent.PrivateOrdersChanged
                )
            }

        }
    }
}
