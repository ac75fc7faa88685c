/*
 * Defines the closed set of spot-trade actions as a sealed interface extending UiAction. Each
 * action is either a data object with no payload or a data class carrying the values it needs,
 * such as a price string, a trade side or an order to cancel. Because the interface is sealed, a
 * `when` over it can be exhaustive, so adding a member makes every exhaustive `when` fail to
 * compile until it handles the new case.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.domain.model.Network
import com.cytario.core.domain.model.Networks
import com.cytario.core.ui.component.PrefixedNumericAction
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import com.cytario.spot_trade.components.SpotOrderBookDisplayType
import com.cytario.spot_trade.core.GuideVideo
import com.cytario.spot_trade.core.InputType

sealed interface SpotTradeUiAction : UiAction {
    /**
     * The price stays a String here, so no parsing or rounding happens when the action is created.
     */
    data class OnOrderBookPriceClicked(val price: String) : SpotTradeUiAction
    data class OnChangeOrderBookDisplayType(val type: SpotOrderBookDisplayType) : SpotTradeUiAction
    data class OnChangeTradeSide(val side: SpotTradeSide) : SpotTradeUiAction
    data object OnChangeTradeDisplayType : SpotTradeUiAction
    data object OnRefresh : SpotTradeUiAction
    /**
     * One action serves several text inputs; inputType tells the receiver which field the raw
     * string belongs to.
     */
    data class OnValueChanged(val value: String, val inputType: InputType) : SpotTradeUiAction
    data class OnDeltaFieldAction(val action: PrefixedNumericAction) : SpotTradeUiAction
    /**
     * The slider position arrives as a raw Float, and this type sets no range on it.
     */
    data class OnSliderValueChanged(val value: Float) : SpotTradeUiAction
    data class OnAmountFocusChanged(val isFocused: Boolean) : SpotTradeUiAction
    data class OnStopFocusChanged(val isFocused: Boolean) : SpotTradeUiAction
    data object OnNavigateToAuthenticationScreen : SpotTradeUiAction
    data class OnTradeTypeClicked(
        val type: SpotTradeCategoryType
    ) : SpotTradeUiAction
    data object OnSubmitOrder: SpotTradeUiAction
    data object OnConfirmSubmitHighPriceDiffOrder : SpotTradeUiAction
    data object OnDismissLimitOrderSubmittedDialog : SpotTradeUiAction
    data object OnNavigateToOrdersHistory : SpotTradeUiAction
    data object OnDismissHighPriceDifferenceDialog : SpotTradeUiAction
    data class CheckForCoinRiskWarning(val baseCoinSymbol: String, val quoteCoinSymbol: String) : SpotTradeUiAction
    data object CancelGetCoinRiskWarning : SpotTradeUiAction
    data object OnCoinRiskWarningDialogDismissed : SpotTradeUiAction
    /**
     * The full order is carried here, while OnConfirmCancelOrder carries none, so a handler must
     * keep this order until the confirmation arrives.
     */
    data class OnCancelOrderClicked(val order: SpotOpenOrderItem) : SpotTradeUiAction
    data object OnConfirmCancelOrder : SpotTradeUiAction
    data object OnDismissCancelOrderDialog : SpotTradeUiAction
    data object SetLoadingState: SpotTradeUiAction
    data class SetLifecycleState(val isActive: Boolean): SpotTradeUiAction
    /**
     * networks may be null, but the chosen network is always present.
     */
    data class OnNetworkClicked(val networks: Networks?, val network: Network): SpotTradeUiAction
    data class OnSpotCategoryClicked(val categoryType: SpotTradeCategoryType): SpotTradeUiAction
    data class OnShowVideo(val video: GuideVideo) : SpotTradeUiAction
    data object OnNavigateToDepositIRT : SpotTradeUiAction
    data class GetMarketInfo(val baseCoin: String) : SpotTradeUiAction
    data object GetMarketAssetDetails : SpotTradeUiAction
    data class GetMarketDetails(val baseCoin: String, val quoteCoin: String) : SpotTradeUiAction
    data object GetOpenOrders : SpotTradeUiAction
    data object GetOrderBookList : SpotTradeUiAction
    data object ShowcaseVideo : SpotTradeUiAction
    data object DismissShowcaseVideo : SpotTradeUiAction
    /**
     * appIcon is nullable, so a network chooser must cope with a missing icon.
     */
    data class NavigateToNetworkChooser(
        val symbol: String,
        val faName: String,
        val appIcon: String?
    ) : SpotTradeUiAction
    data class ChangeMarketFavoriteStatus(val isFavorite: Boolean): SpotTradeUiAction
    data object OnBuyCryptoClicked : SpotTradeUiAction
}
