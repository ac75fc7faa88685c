/*
 * Defines the closed set of events the calculator screen sends as UiAction values. Because the
 * interface is sealed, a handler's when over it can be exhaustive without an else branch.
 */
package com.cytario.pages.presentation.calculator

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.otc.domain.entity.Coin

sealed interface CalculatorUiActions : UiAction {
    /**
     * The amount stays the raw String as typed, and no parsing happens here.
     */
    data class OnEnteredAmount(val amount: String) : CalculatorUiActions
    data object GetFromCoinMarkets : CalculatorUiActions
    data object GetToCoinMarkets : CalculatorUiActions
    /**
     * Unlike the data objects, this action carries a coin and its CoinType as payload.
     */
    data class OnNavigateToTrade(val coin: Coin, val coinType: CoinType) : CalculatorUiActions
    data object GetDefaultCoins : CalculatorUiActions
    data class OnSelectCoin(val coin: Coin) : CalculatorUiActions
    data object ChooseFromCoin : CalculatorUiActions
    data object ChooseToCoin : CalculatorUiActions
    data object OnSwapCoins : CalculatorUiActions
    data object OnBackClick : CalculatorUiActions
    data object OnNavigateToProTrade : CalculatorUiActions
    data object InitDebouncer : CalculatorUiActions

    data object Calculate : CalculatorUiActions
    data object ObserveMarkets : CalculatorUiActions
    data object ObserveCoinsChange : CalculatorUiActions

}
