/*
 * Defines every action the margin trade screen can hand its view model as one sealed type, so each
 * event is a value that can be matched case by case. Data objects are bare signals. Data classes
 * carry just what their event needs, such as a price string, a trade side, a leverage, an order or
 * a position. Several flows come in two steps: a click that carries its target, then a confirm or
 * dismiss that carries none.
 */
package com.cytario.margin.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.domain.model.Network
import com.cytario.core.domain.model.Networks
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.margin.core.model.EditTpSlType
import com.cytario.margin.core.model.LimitsDataModel
import com.cytario.margin.presentation.model.MarginTradeListTab
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.spot_trade.components.SpotOrderBookDisplayType
import com.cytario.spot_trade.core.InputType
import java.math.BigDecimal

/**
 * All subtypes are nested in this sealed interface, so a when over MarginTradeUiAction can list
 * every case without an else branch. Adding an action then makes each such exhaustive when fail to
 * compile until the new action is handled.
 */
sealed interface MarginTradeUiAction : UiAction {
    data class GetMarketDetails(val baseCoin: String, val quoteCoin: String) : MarginTradeUiAction
    data class GetMarketInfo(val baseCoin: String) : MarginTradeUiAction
    data class ChangeMarketFavoriteStatus(val isFavorite: Boolean) : MarginTradeUiAction
    data class CheckForCoinRiskWarning(val baseCoin: String, val quoteCoin: String) : MarginTradeUiAction
    data object CancelGetCoinRiskWarning : MarginTradeUiAction
    data object CheckShouldShowMarginInfoSheet : MarginTradeUiAction
    data object GetMarginAssetDetails : MarginTradeUiAction
    data object GetOpenOrders : MarginTradeUiAction
    data object GetOpenPositions : MarginTradeUiAction
    data object GetOrderBookList : MarginTradeUiAction
    data object SetLoadingState : MarginTradeUiAction
    data class SetLifecycleState(val isResumed: Boolean) : MarginTradeUiAction
    data object OnRefresh : MarginTradeUiAction

    data class OnChangeTradeSide(val side: SpotTradeSide) : MarginTradeUiAction
    data object OnTradeTypeClicked : MarginTradeUiAction
    data object OnChangeTradeDisplayType : MarginTradeUiAction
    data class OnChangeOrderBookDisplayType(val displayType: SpotOrderBookDisplayType) : MarginTradeUiAction
    /**
     * The price arrives as the order book's text, not as a number, so any parsing is the handler's
     * job.
     */
    data class OnOrderBookPriceClicked(val price: String) : MarginTradeUiAction
    /**
     * value is the raw text of one field, and inputType says which field it is, so one action
     * serves every input of the form.
     */
    data class OnValueChanged(val value: String, val inputType: InputType) : MarginTradeUiAction
    data class OnSliderValueChanged(val value: Float) : MarginTradeUiAction
    data class OnSelectedLeverage(val leverage: BigDecimal) : MarginTradeUiAction
    data class OnOrdersTabClicked(val tab: MarginTradeListTab) : MarginTradeUiAction

    data object OnProfitAndLossCheckClicked : MarginTradeUiAction
    data class ShowLimitsSheet(val type: EditTpSlType) : MarginTradeUiAction
    data class SetLimits(val limits: LimitsDataModel?) : MarginTradeUiAction
    data object ClearLimits : MarginTradeUiAction
    data object ClearLimitsError : MarginTradeUiAction
    data class CheckLimitsError(val shouldSubmit: Boolean) : MarginTradeUiAction
    data object DismissProfitLossSheet : MarginTradeUiAction
    data class ShowLiquidityRiskDialog(val liquidityPrice: String) : MarginTradeUiAction
    data object DismissLiquidityRiskDialog : MarginTradeUiAction

    /**
     * Each stop on the way to placing an order has its own action. These are the liquidity risk
     * check, the submit itself, and the confirms or dismissals of the price difference and bonus
     * dialogs. None of them carries data, so whatever they need must already be in the screen's
     * state.
     */
    data object CheckLiquidityRiskBeforeSubmitOrder : MarginTradeUiAction
    data object OnSubmitOrder : MarginTradeUiAction
    data object OnConfirmSubmitHighPriceDiffOrder : MarginTradeUiAction
    data object OnDismissHighPriceDifferenceDialog : MarginTradeUiAction
    data object OnConfirmBonusTradeWarning : MarginTradeUiAction
    data object DismissActiveBonusWarningDialog : MarginTradeUiAction
    data object DismissBalanceErrorDialog : MarginTradeUiAction
    data object OnDismissOrderErrorDialog : MarginTradeUiAction

    /**
     * Cancelling takes two steps. This action carries the order, but the confirm and dismiss below
     * carry nothing, so the order picked here has to be held until one of them arrives.
     */
    data class OnCancelOrderClicked(val order: MarginOrder) : MarginTradeUiAction
    data object OnConfirmCancelOrderClicked : MarginTradeUiAction
    data object OnDismissCancelOrderDialog : MarginTradeUiAction
    /**
     * Closing a position follows the same two steps as cancelling an order.
     */
    data class OnClosePositionClicked(val position: MarginPosition) : MarginTradeUiAction
    data object OnConfirmClosePositionClicked : MarginTradeUiAction
    data object OnDismissClosePositionDialog : MarginTradeUiAction
    data class SelectedPositionToShare(val position: MarginPosition?) : MarginTradeUiAction

    data object OnNavigateToAuthenticationScreen : MarginTradeUiAction
    data object OnNavigateToSpotMarket : MarginTradeUiAction
    data object OnHistoryClicked : MarginTradeUiAction
    data object OnDepositIRTClicked : MarginTradeUiAction
    data class NavigateToNetworkChooser(val coinId: String, val coinName: String, val networkId: String?) : MarginTradeUiAction
    /**
     * The chosen network travels with the list it came from, and that list may be null.
     */
    data class OnNetworkSelected(val network: Network, val networks: Networks?) : MarginTradeUiAction
    data object OnTransferSucceeded : MarginTradeUiAction
}
