/*
 * Holds the calculator screen's whole state as one immutable UiModel value. It covers the two
 * chosen coins, their entered amounts and converted values, the market lists, and a separate
 * ViewState for the market list and for each coin button.
 */
package com.cytario.pages.presentation.calculator

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.otc.domain.entity.Coin
import kotlinx.collections.immutable.PersistentList
import com.cytario.pro.markets.domain.entity.MarketListItem

data class CalculatorUiModel(
    val fromCoin: Coin?,
    val toCoin: Coin?,
    val usdPrice: String = "",
    val coinType: CoinType?,
    val fromMarkets: PersistentList<MarketListItem>,
    val toMarkets: PersistentList<MarketListItem>,
    val markets: PersistentList<MarketListItem>,
    val irtPrice: String = "",
    val fromCoinAmount: String,
    val toCoinAmount: String,
    val valueInUsd: String,
    val valueInIrt: String,

    val isCallingApi: Boolean,
    val marketsViewState: ViewState,
    val fromCoinButtonViewState: ViewState,
    val toCoinButtonViewState: ViewState,
) : UiModel
