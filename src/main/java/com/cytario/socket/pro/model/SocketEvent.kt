/*
 * Maps each socket subscription to its channel name, held in eventName. Fixed channels are
 * singletons, while per-coin and per-market channels are data classes that build their name from a
 * symbol when constructed, so events with equal symbols are equal. Because the class is sealed, a
 * when over events can be exhaustive.
 */
package com.cytario.socket.pro.model

sealed class SocketEvent(val eventName: String) {


    data object AssetsBalanceCoin : SocketEvent("assets.balance.coin")

    /**
     * The coin symbol is inserted as given, so "USDT" gives "margin.wallet.bonus.USDT".
     */
    data class MarginBonusChanged(val coinSymbol: String) : SocketEvent("margin.wallet.bonus.$coinSymbol")

    data object MarginWalletCoinAsset : SocketEvent("margin.wallet.coin.asset")

    data class MarketSellOrdersChanges(val marketSymbol: String) :
        SocketEvent("v3.$marketSymbol-market.sell-orderbook-changes") {
        /**
         * Joins the two symbols with a hyphen, so ("BTC", "USDT") yields
         * "v3.BTC-USDT-market.sell-orderbook-changes".
         */
        constructor(baseSymbol: String, quoteSymbol: String) : this("$baseSymbol-$quoteSymbol")

        companion object
    }

    data class MarketBuyOrdersChanges(val marketSymbol: String) :
        SocketEvent("v3.$marketSymbol-market.buy-orderbook-changes") {
        constructor(baseSymbol: String, quoteSymbol: String) : this("$baseSymbol-$quoteSymbol")

        companion object
    }


    data class MarketDetailsChanges(val marketSymbol: String) :
        SocketEvent("v3.$marketSymbol-market.detail-changes") {
        constructor(baseSymbol: String, quoteSymbol: String) : this("$baseSymbol-$quoteSymbol")

        companion object
    }

    data object Markets : SocketEvent("v3.markets")

    data object MarginOpenPositions : SocketEvent("v3.user.margin.open.positions")

    data object MarginOpenOrders : SocketEvent("v3.user.margin.open.orders")

    data class MarketTrades(val marketSymbol: String) : SocketEvent("v3.$marketSymbol-market.trade-changes") {
        constructor(baseSymbol: String, quoteSymbol: String) : this("$baseSymbol-$quoteSymbol")

        companion object
    }

    data object PrivateOrdersChanged : SocketEvent("v3.user.open.orders")

}
