/*
 * Holds the screen state for spot trading as one immutable snapshot: the selected market and
 * balances, order book and open-order lists, dialog and focus flags, and one sub-model for each
 * order type. The balance getters turn raw available values into display text, cutting decimals to
 * the market's precision. The symbol and name getters read the selected market's coins and pass
 * "-" as their fallback.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.component.PageState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.services.pro.assets.domain.entity.asset.MarketBalanceDetails
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import com.cytario.spot_trade.components.SpotOrderBookDisplayType
import com.cytario.spot_trade.core.GuideVideo
import com.cytario.spot_trade.core.ProTradeDisplayType
import com.cytario.spot_trade.core.SpotTradeDisplayType
import com.cytario.spot_trade.presentation.model.LimitOrderUiModel
import com.cytario.spot_trade.presentation.model.MarketOrderUiModel
import com.cytario.spot_trade.presentation.model.OcoOrderUiModel
import com.cytario.spot_trade.presentation.model.StopLimitOrderUiModel
import com.cytario.spot_trade.presentation.model.StopMarketUiModel
import com.cytario.spot_trade.presentation.model.TrailingStopUiModel
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.normalizeNumber
import com.cytario.util.common.ext.orPlaceholder

import java.math.RoundingMode

import kotlinx.collections.immutable.PersistentList

/**
 * Being a data class, copy() is shallow, so the SnapshotStateList fields (sellOrders, buyOrders,
 * openOrders) are the same list instances in every copy. Changes to those lists show up through
 * Compose snapshot state, not through a new model. balanceDetails starts as a non-null object with
 * both parts null, so the getters still follow their null paths.
 */
data class SpotTradeUiModel(
    val selectedMarket: MarketDetails? = null,
    // Selected trade types
    val selectedSpotTradeType: SpotTradeCategoryType = SpotTradeCategoryType.Limit,
    val availableSpotTradeTypes: List<SpotTradeCategoryType> = emptyList(),
    val sellOrders: SnapshotStateList<Any> = mutableStateListOf(),
    val buyOrders: SnapshotStateList<Any> = mutableStateListOf(),
    // ViewState of order book items
    val orderBookViewState: ViewState = ViewState.Loading,
    // List of open orders
    val openOrders: SnapshotStateList<Any> = mutableStateListOf(),
    // market balance details of selected market
    val balanceDetails: MarketBalanceDetails? = MarketBalanceDetails(null, null),
    // Switchers
    val isAmountFocused: Boolean = false,
    val isStopFocused: Boolean = false,
    val shouldShowShowcaseDialog: Boolean = false,
    val showingCoinRiskWarning: Boolean = false,
    val showLimitOrderSubmittedDialog: Boolean = false,
    val sliderValue: Float = 0.0f,
    val tradeTypeSwitcherSide: TextSwitcherSide = TextSwitcherSide.Right,
    val tradeSide: SpotTradeSide = SpotTradeSide.Buy,
    val marketCategoryTypeSwitcherSide: TextSwitcherSide = TextSwitcherSide.Right,
    val tradeDisplayType: SpotTradeDisplayType = SpotTradeDisplayType.Horizontal,
    val openOrderState: PageState = PageState.Loading,
    // UI models of all trade types
    val limitOrderUiModel: LimitOrderUiModel = LimitOrderUiModel(),
    val marketOrderUiModel: MarketOrderUiModel = MarketOrderUiModel(),
    val ocoOrderUiModel: OcoOrderUiModel = OcoOrderUiModel(),
    val stopLimitOrderUiModel: StopLimitOrderUiModel = StopLimitOrderUiModel(),
    val stopMarketUiModel: StopMarketUiModel = StopMarketUiModel(),
    val trailingStopUiModel: TrailingStopUiModel = TrailingStopUiModel(),
    // Balance Strings
    val baseCoinBalance: String = "0",
    val assetViewState: ViewState = ViewState.Loading,
    val quoteCoinBalance: String = "0",
    val baseCoinDescription: String = "",
    val tradeTypesInfoList: PersistentList<Any>? = null,
    val isCurrentEachPriceHigher: Boolean = false,
    val amountDecimalCount: Int = 0,
    val selectedOrderBookDisplayType: SpotOrderBookDisplayType = SpotOrderBookDisplayType.BuyAndSellOrders,
    val confirmBtnState: ViewState = ViewState.Content,
    val buyCoinViewState: ViewState = ViewState.Content,
    val fieldsViewState: ViewState = ViewState.Content,
    val cancelOrderBtnState: ViewState = ViewState.Content,
    val showCancelDialog: Boolean = false,
    val showHighPriceDifferenceWarningDialog: Boolean = false,
    val currentGuideVideo: GuideVideo? = null,
    val isLoggedIn: Boolean = false,
    val orderToCancel: SpotOpenOrderItem? = null,
    val displayDesign: ProTradeDisplayType = ProTradeDisplayType.Horizontal,
) : UiModel {

    // Declared in the class body, so it is computed once from tradeDisplayType when the object is
    // built. It is left out of equals, hashCode and copy parameters, and it does not depend on
    // displayDesign.
    val isHorizontalDisplay = tradeDisplayType == SpotTradeDisplayType.Horizontal

    // Parses the base coin's available value, truncates it to the market's base decimals with
    // RoundingMode.DOWN, prints it without an exponent, then normalizes and groups it. Truncating
    // never shows more than is held: 0.98765 at scale 2 becomes 0.98, not 0.99. With no selected
    // market the scale is 0, so 12.9 shows as 12.
    fun getBaseBalanceText(): String {
        return ConversionUtil.parseBigDecimal(
            balanceDetails?.baseCoinAssetDetails?.asset?.availableValue,
            7,
            false,
        )
            .setScale(selectedMarket?.baseDecimal() ?: 0, RoundingMode.DOWN)
            .toPlainString()
            .normalizeNumber()
            .formatWithGrouping()
    }

    // Uses the selected market's base coin symbol and passes "-" as the placeholder for a missing
    // market, coin or symbol.
    fun getBaseCoinCode(): String {
        return selectedMarket?.market?.baseCoin?.symbol.orPlaceholder("-")
    }

    // Same null chain as getBaseCoinCode, using the coin's name instead of its symbol.
    fun getBaseCoinName(): String {
        return selectedMarket?.market?.baseCoin?.name.orPlaceholder("-")
    }

    // Mirrors getBaseBalanceText for the quote coin, truncating to quoteDecimal(), so the same
    // value can show different precision on each side of the market.
    fun getQuoteBalanceText(): String {
        return ConversionUtil.parseBigDecimal(
            balanceDetails?.quoteCoinAssetDetails?.asset?.availableValue,
            7,
            false,
        )
            .setScale(selectedMarket?.quoteDecimal() ?: 0, RoundingMode.DOWN)
            .toPlainString()
            .normalizeNumber()
            .formatWithGrouping()
    }

    // Uses the quote coin's symbol, with "-" passed as the placeholder.
    fun getQuoteCoinCode(): String {
        return selectedMarket?.market?.quoteCoin?.symbol.orPlaceholder("-")
    }

    // Uses the quote coin's name, with "-" passed as the placeholder.
    fun getQuoteCoinName(): String {
        return selectedMarket?.market?.quoteCoin?.name.orPlaceholder("-")
    }
}
