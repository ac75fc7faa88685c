/*
 * Names each event the market detail screen sends its view model, as one sealed type. These cover
 * choosing a market by its two coin symbols, the favourite and reminder toggles with a guest's
 * login dialog, tab and order book view changes, refresh, retry and data fetches, unsubscribing
 * from events, going back, and the trade button, which carries its side.
 */
package com.cytario.market_detail.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.domain.model.pro.ProOrderBookDisplayType
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.market_detail.presentation.model.EachMarketTab

sealed interface MarketDetailUiAction : UiAction {
    data class OnMarketSelected(val baseCoinSymbol: String, val quoteCoinSymbol: String) : MarketDetailUiAction
    data object OnToggleFavorite : MarketDetailUiAction
    data object UnSubscribeFromAllEvents : MarketDetailUiAction
    data class OnSelectedTab(val tab: EachMarketTab) : MarketDetailUiAction
    data object OnBackClicked : MarketDetailUiAction
    data object OnRetry : MarketDetailUiAction
    data object OnLoginClicked : MarketDetailUiAction
    data object OnDismissLoginDialog : MarketDetailUiAction
    data object GetCoinReminder : MarketDetailUiAction
    data object OnReminderClicked : MarketDetailUiAction
    data class OnChangedOrderBookDisplayType(val orderBookDisplayType: ProOrderBookDisplayType) : MarketDetailUiAction
    data object OnRefresh : MarketDetailUiAction
    data object GetMarketOrderBookData : MarketDetailUiAction
    data object GetMarketTrades : MarketDetailUiAction
    data class OnTradeButtonClicked(val side: SpotTradeSide) : MarketDetailUiAction
}
