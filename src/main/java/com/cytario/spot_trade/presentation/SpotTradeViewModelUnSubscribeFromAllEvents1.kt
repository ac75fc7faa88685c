package com.cytario.spot_trade.presentation

import com.cytario.socket.pro.model.SocketEvent

internal class SpotTradeViewModelUnSubscribeFromAllEvents1(
    private val viewModel: SpotTradeViewModel
) {

    suspend operator fun invoke() {
        // Both coin names are read before any unsubscribe call, so every market channel below
        // targets the same pair even if the current model changes while these suspend calls run.
        val baseCoinName = viewModel.getCurrentModel().baseCoinName
        val quoteCoinName = viewModel.getCurrentModel().quoteCoinName
        viewModel.proSocketManager.apply {
            // The three public market channels are keyed by the base and quote pair; they are
            // always released, whatever the login state.
            unSubscribe(
                event = SocketEvent.MarketDetailsChanges(
                    baseAsset = baseCoinName,
                    quoteAsset = quoteCoinName
                )
            )
            unSubscribe(
                event = SocketEvent.MarketBuyOrdersChanges(
                    baseAsset = baseCoinName,
                    quoteAsset = quoteCoinName
                )
            )
            unSubscribe(
                event = SocketEvent.MarketSellOrdersChanges(
                    baseAsset = baseCoinName,
                    quoteAsset = quoteCoinName
                )
            )

            // Private channels are only subscribed for a logged-in user
            if (viewModel.userUtil.isLoggedIn()) {
                unSubscribe(
                    event = SocketEvent.AssetsBalanceCoin
                )
                unSubscribe(
                    event = SocketEvent.PrivateOrdersChanged
                )
            }

        }
    }
}
