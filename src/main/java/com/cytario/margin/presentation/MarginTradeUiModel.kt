/*
 * Holds the whole state of a margin trading screen as one immutable value: the market, both order
 * book sides, open orders and positions, dialog flags, form inputs and order limits. Each
 * asynchronous part has its own ViewState or PageState, so one section can load or fail while the
 * others keep showing content. The buy and sell order lists are Compose SnapshotStateList
 * instances, and a data class copy() is shallow, so every copy shares those same mutable lists.
 * The computed properties read the stored fields on every access and keep no state of their own.
 * The no-argument constructor builds the starting state before any data arrives.
 */
package com.cytario.margin.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.PageState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.margin.core.model.EditTpSlType
import com.cytario.margin.core.model.LimitsDataModel
import com.cytario.margin.presentation.model.LimitOrderUiModel
import com.cytario.margin.presentation.model.MarginTradeListTab
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.pro.markets.domain.entity.MarketOrder
import com.cytario.services.lite.core.domain.entity.MarketInfo
import com.cytario.spot_trade.core.TradeTypeData
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.services.pro.assets.domain.entity.assetDetail.MarginBonus
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.services.pro.user.domain.entity.ProUserInfo
import com.cytario.services.pro.user.domain.entity.ProUserLevel
import com.cytario.spot_trade.components.SpotOrderBookDisplayType
import com.cytario.spot_trade.core.ProTradeDisplayType
import com.cytario.spot_trade.core.SpotTradeDisplayType
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheetValue
import kotlinx.collections.immutable.PersistentList
import java.math.BigDecimal

/**
 * proTradeType and isMarginBalanceNotEnough are the only parameters with defaults, so callers of
 * the primary constructor may leave them out. The secondary constructor also omits them, which
 * sets them to null and false.
 */
data class MarginTradeUiModel(
    val marketDetails: MarketDetails?,
    val sellOrders: SnapshotStateList<MarketOrder>,
    val buyOrders: SnapshotStateList<MarketOrder>,
    val orderBookViewState: ViewState,
    val openOrdersViewState: ViewState,
    val openOrders: List<MarginOrder>,
    val openPositions: List<MarginPosition>,
    val openPositionsViewState: ViewState,
    val closePositionViewState: ViewState,
    val cancelOrderViewState: ViewState,
    val selectedSliderValue: Float,
    val selectedOrder: MarginOrder?,
    val showCancelOrderDialog: Boolean,
    val showBalanceErrorDialog: Boolean,
    val orderErrorMessage: String?,
    val showClosePositionDialog: Boolean,
    val selectedPosition: MarginPosition?,
    val userInfo: ProUserInfo?,
    val marginAssetDetails: AssetDetails?,
    val marginBonus: MarginBonus?,
    val proUserLevel: ProUserLevel?,
    val selectedPositionToShare: MarginPosition?,
    val selectedLeverage: BigDecimal,
    val approximateFee: String,
    val amountTabModel: LimitOrderUiModel,
    val baseCoinDescription: String,
    val selectedOrdersTab: MarginTradeListTab,
    val tradingFee: String,
    val textSwitcherSide: TextSwitcherSide,
    val selectedTradeSide: SpotTradeSide,
    val tradeDisplayType: SpotTradeDisplayType,
    val openOrderState: PageState,
    val marginAssetViewState: ViewState,
    val isCurrentEachPriceHigher: Boolean,
    val showHighPriceDifferenceDialog: Boolean,
    val showActiveBonusWarningDialog: Boolean,
    val tradeTypesInfoList: PersistentList<TradeTypeData>?,
    val orderBookDisplayType: SpotOrderBookDisplayType,
    val submitOrderViewState: ViewState,
    val fieldsViewState: ViewState,
    val isLoggedIn: Boolean,
    val shouldTransferIconBlink: Boolean,
    val displayDesign: ProTradeDisplayType,
    val currentMarginOrderLimitState: LimitsDataModel?,
    val currentMarginOrderLimitsError: InfoType?,
    val showHighLimitPriceErrorDialog: Boolean,
    val showLiquidityRiskDialog: Boolean,
    val selectedLiquidityPrice: String,
    val profitLossSheetState: BottomSheetValue,
    val currentEditLimitsType: EditTpSlType,
    val proTradeType: MarketInfo? = null,
    val isMarginBalanceNotEnough: Boolean = false,

    ) : UiModel {

    // Derived on every read and never stored, so it always follows marketDetails. If the market
    // or its base coin is missing, it falls back to "-".
    val baseCoinName: String
        get() = marketDetails?.market?.baseCoin?.symbol.orPlaceholder("-")
    // Uses the same null-safe chain and "-" fallback as baseCoinName, but on the quote coin. The
    // two sides fall back independently, so a market with only a base coin still shows its base
    // symbol next to "-".
    val quoteCoinName: String
        get() = marketDetails?.market?.quoteCoin?.symbol.orPlaceholder("-")

    // Checks only tradeDisplayType. It ignores displayDesign, which holds a separate display type
    // even though both start as Horizontal.
    val isHorizontalDisplay
        get() = tradeDisplayType == SpotTradeDisplayType.Horizontal

    // Converts the margin asset's available value to a BigDecimal through ConversionUtil, then
    // compares it with BigDecimal.ZERO. Kotlin == calls equals here, so the result is true only
    // when the parsed value is equal to BigDecimal.ZERO under BigDecimal's equals.
    val isAvailableAssetZero
        get() = ConversionUtil.parseBigDecimal(marginAssetDetails?.asset?.availableValue, 7, false) == BigDecimal.ZERO


    // Starting state for the screen. The data sections start as Loading: order book, open orders,
    // positions, margin asset and openOrderState. The action states start as Content, so nothing
    // shows progress until a request starts: close position, cancel order, submit and fields.
    // Leverage starts at 2, and approximateFee and selectedLiquidityPrice show "---" until real
    // values arrive. Each call creates two new empty snapshot lists, so separate default instances
    // never share order book data.
    constructor() : this(
        marketDetails = null,
        sellOrders = mutableStateListOf(),
        buyOrders = mutableStateListOf(),
        orderBookViewState = ViewState.Loading,
        openOrdersViewState = ViewState.Loading,
        openOrders = emptyList(),
        openPositions = emptyList(),
        openPositionsViewState = ViewState.Loading,
        closePositionViewState = ViewState.Content,
        cancelOrderViewState = ViewState.Content,
        selectedSliderValue = 0f,
        selectedOrder = null,
        showCancelOrderDialog = false,
        showBalanceErrorDialog = false,
        orderErrorMessage = null,
        showClosePositionDialog = false,
        selectedPosition = null,
        userInfo = null,
        marginAssetDetails = null,
        marginBonus = null,
        proUserLevel = null,
        selectedPositionToShare = null,
        selectedLeverage = BigDecimal(2),
        approximateFee = "---",
        amountTabModel = LimitOrderUiModel(),
        baseCoinDescription = "",
        selectedOrdersTab = MarginTradeListTab.OpenOrders,
        tradingFee = "",
        textSwitcherSide = TextSwitcherSide.Right,
        selectedTradeSide = SpotTradeSide.Buy,
        tradeDisplayType = SpotTradeDisplayType.Horizontal,
        openOrderState = PageState.Loading,
        marginAssetViewState = ViewState.Loading,
        isCurrentEachPriceHigher = false,
        showHighPriceDifferenceDialog = false,
        showActiveBonusWarningDialog = false,
        tradeTypesInfoList = null,
        orderBookDisplayType = SpotOrderBookDisplayType.BuyAndSellOrders,
        submitOrderViewState = ViewState.Content,
        fieldsViewState = ViewState.Content,
        isLoggedIn = false,
        shouldTransferIconBlink = false,
        displayDesign = ProTradeDisplayType.Horizontal,
        currentMarginOrderLimitState = null,
        currentMarginOrderLimitsError = null,
        showHighLimitPriceErrorDialog = false,
        showLiquidityRiskDialog = false,
        selectedLiquidityPrice = "---",
        profitLossSheetState = BottomSheetValue.Collapsed,
        currentEditLimitsType = EditTpSlType.Trade(""),
    )

}
