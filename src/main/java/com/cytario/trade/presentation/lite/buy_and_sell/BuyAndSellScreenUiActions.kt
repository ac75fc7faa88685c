/*
 * Lists every action the buy-and-sell screen can send as a UiAction. Actions with no payload are
 * data objects, and the rest are data classes carrying a single value or a few. Because the
 * interface is sealed, a `when` over it can be exhaustive, so a new case added here must be
 * handled by every exhaustive `when` on this type. Data classes compare by their fields, so two
 * actions with equal values are equal.
 */
package com.cytario.trade.presentation.lite.buy_and_sell

import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.model.Network
import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.otc.domain.entity.Coin

sealed interface BuyAndSellScreenUiActions : UiAction {
    /**
     * As a data object, Reset has one instance with a readable toString, so it compares equal only
     * to itself.
     */
    data object Reset: BuyAndSellScreenUiActions
    data class SetLifecycleState(val isActive: Boolean) : BuyAndSellScreenUiActions

    data class SetBaseCoin(val baseCoin: BaseCoin) : BuyAndSellScreenUiActions

    /**
     * The retryButtonAction flag appears here and on GetEachPrice, GetMarketDetails and
     * GetSelectedQuoteCoinAssetDetails.
     */
    data class GetSelectedBaseCoinAssetDetails(val retryButtonAction: Boolean) : BuyAndSellScreenUiActions

    data object CheckForParams : BuyAndSellScreenUiActions
    data object GetDefaultBaseCoin : BuyAndSellScreenUiActions
    data object NavigateToNetworkChooserSheet : BuyAndSellScreenUiActions
    data object OnHelpClicked : BuyAndSellScreenUiActions
    data object GetQuoteCoinList : BuyAndSellScreenUiActions
    data class GetEachPrice(val retryButtonAction: Boolean) : BuyAndSellScreenUiActions
    data object ObserveMarketDetails : BuyAndSellScreenUiActions
    data object ObserveAvailableAssetsDetails : BuyAndSellScreenUiActions

    data class SetQuoteCoin(val quoteCoin: Coin) : BuyAndSellScreenUiActions
    data object CancelGetCoinRiskWarningJob : BuyAndSellScreenUiActions

    data class OnSideClicked(val side: TextSwitcherSide) : BuyAndSellScreenUiActions
    data class ChangeInputFocusState(val inputFocusState: InputFocusState) : BuyAndSellScreenUiActions
    /**
     * The amount stays raw text and is not parsed here, so it may be empty or not yet a valid
     * number, such as "12.".
     */
    data class OnBaseCoinAmountChange(val baseCoinAmount: String) : BuyAndSellScreenUiActions
    data class OnQuoteCoinAmountChange(val quoteCoinAmount: String) : BuyAndSellScreenUiActions
    data object SetAssetAvailableToBaseAmount : BuyAndSellScreenUiActions
    data object SetAssetAvailableToQuoteAmount : BuyAndSellScreenUiActions
    data object ConvertFromBase : BuyAndSellScreenUiActions
    data object ConvertFromQuote : BuyAndSellScreenUiActions
    data object AnimateDepositButton : BuyAndSellScreenUiActions
    data object ChooseBaseCoin : BuyAndSellScreenUiActions
    data object ChooseQuoteCoin : BuyAndSellScreenUiActions

    data object HideDetailBottomSheet : BuyAndSellScreenUiActions
    data class GetMarketDetails(val retryButtonAction: Boolean) : BuyAndSellScreenUiActions
    data class GetSelectedQuoteCoinAssetDetails(val retryButtonAction: Boolean) : BuyAndSellScreenUiActions
    data object CheckForCoinRiskWarning : BuyAndSellScreenUiActions
    data object LogPageView : BuyAndSellScreenUiActions
    data object HideVpnDialog : BuyAndSellScreenUiActions
    data object InitDebouncer : BuyAndSellScreenUiActions
    /**
     * No range is enforced on the Float here, so any value, including negative or NaN, can be
     * sent.
     */
    data class ChangeSliderAmount(val value: Float) : BuyAndSellScreenUiActions
    data object UpdateSliderValue : BuyAndSellScreenUiActions
    data object CheckForBaseAmountInputError : BuyAndSellScreenUiActions
    data object CheckForQuoteAmountInputError : BuyAndSellScreenUiActions
    data object OnBuyClicked : BuyAndSellScreenUiActions
    data object OnSellClicked : BuyAndSellScreenUiActions
    data object OnLoginClicked : BuyAndSellScreenUiActions
    data object ObserveLoggedIn : BuyAndSellScreenUiActions
    data object NavigateToCashDepositScreen : BuyAndSellScreenUiActions
    /**
     * networks may be null, but network is always required, so a Network is given even when no
     * Networks value is.
     */
    data class NavigateToCryptoDepositScreen(val networks: Networks?, val network: Network) :
        BuyAndSellScreenUiActions
}
