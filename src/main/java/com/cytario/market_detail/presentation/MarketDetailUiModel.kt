package com.cytario.market_detail.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cytario.core.domain.model.pro.ProOrderBookDisplayType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.market_detail.presentation.model.EachMarketTab
import com.cytario.market_detail.presentation.model.LoginDialogType
import com.cytario.pro.markets.domain.entity.Market
import com.cytario.pro.markets.domain.entity.MarketOrder
import com.cytario.pro.markets.domain.entity.MarketTradeItem

/**
 * The market detail screen's state: the market, its order book sides (kept in place and refilled by
 * the socket), its trades, the reminder flag and the login dialog of a guest.
 */
data class MarketDetailUiModel(
    val isFavoriteLoading: Boolean = false,
    val showLoginDialog: Boolean = false,
    val hasAlert: Boolean = false,
    val loginDialogType: LoginDialogType? = null,
    val selectedMarket: Market? = null,
    val viewState: ViewState = ViewState.Loading,
    val marketTradesViewState: ViewState = ViewState.Loading,
    val buyOrders: SnapshotStateList<MarketOrder> = mutableStateListOf(),
    val sellOrders: SnapshotStateList<MarketOrder> = mutableStateListOf(),
    val marketTrades: List<MarketTradeItem> = emptyList(),
    val reminderViewState: ViewState = ViewState.Content,
    val selectedTab: EachMarketTab = EachMarketTab.Orders,
    val selectedOrderBookDisplayType: ProOrderBookDisplayType = ProOrderBookDisplayType.BuyAndSellOrders,
) : UiModel
