/*
 * Actions the sheet sends to its view model: load a pair's trades, or start or stop the trades
 * socket subscription.
 */
package com.cytario.spot_trade.coinInfoSheet

import com.cytario.core.ui.viewmodel.UiAction

sealed interface CoinInfoSheetUiAction : UiAction {
    data class GetMarketTrades(val baseCoinSymbol: String, val quoteCoinSymbol: String) : CoinInfoSheetUiAction
    data object SubscribeToMarketTradesSocket : CoinInfoSheetUiAction
    data object UnsubscribeFromMarketTradesSocket : CoinInfoSheetUiAction

}
