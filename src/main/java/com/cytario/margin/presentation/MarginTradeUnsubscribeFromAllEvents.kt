/*
 * Cancels socket subscriptions for the current model's base and quote coins: the market streams
 * always, then the margin wallet, order and position streams only for logged-in users.
 */
package com.cytario.margin.presentation

import com.cytario.socket.pro.model.SocketEvent

suspend fun unSubscribeFromAllEvents(viewModel: MarginTradeViewModel) {
  val socketManager = viewModel.proSocketManager

  val base = viewModel.getCurrentModel().baseCoin()
  val quote = viewModel.getCurrentModel().quoteCoin()

  // public streams
  socketManager.unsubscribe(SocketEvent.MarketDetailsChanges(base, quote))
  socketManager.unsubscribe(SocketEvent.MarketBuyOrdersChanges(base, quote))
  socketManager.unsubscribe(SocketEvent.MarketSellOrdersChanges(base, quote))

  // private streams (only for logged users)
  if (!viewModel.userUtil.isLoggedIn()) return
  socketManager.unsubscribe(SocketEvent.MarginWalletCoinAsset.instance)
  socketManager.unsubscribe(SocketEvent.MarginOpenOrders.instance)
  socketManager.unsubscribe(SocketEvent.MarginOpenPositions.instance)
}
