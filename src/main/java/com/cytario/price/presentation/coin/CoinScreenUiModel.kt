/*
 * Holds the coin screen's state as an immutable value whose defaults form the initial state, so
 * updates are made by copying. The chart address is computed once per instance from symbol.
 */
package com.cytario.price.presentation.coin

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.otc.domain.entity.CoinDetails
import com.cytario.services.lite.otc.domain.entity.Order

data class CoinScreenUiModel(
    val symbol: String = "",
    val isLoggedIn: Boolean = false,
    val isFavorite: Boolean = false,
    val buyButtonState: ViewState = ViewState.Content,
    val sellButtonState: ViewState = ViewState.Content,
    val reminderButtonState: ViewState = ViewState.Content,
    val favoriteButtonState: ViewState = ViewState.Content,
    val hasReminders: Boolean = false,
    val showLoginDialog: Boolean = false,
    val pagingState: PagingState<Order> = PagingState(),
    val coinDetails: CoinDetails? = null,
) : UiModel {

    // Chart widget address for the symbol's market against IRT
    val tradingViewUrl = TRADING_VIEW_URL + symbol + "irt" + TRADING_VIEW_HEIGHT

    private companion object {
        /**
         * With symbol "btc" the address ends "?market=btcirt&height=320px"; symbol is not encoded
         * or lowercased, and an empty symbol leaves only "irt".
         */
        const val TRADING_VIEW_URL = "https://chart-widget.exchange.example/?market="
        const val TRADING_VIEW_HEIGHT = "&height=320px"
    }
}
