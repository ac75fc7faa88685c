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
 * Immutable screen state, replaced through copy(). copy() is shallow, so every copy shares the
 * same sellOrders and buyOrders instances. Changing those lists in place is seen by all copies,
 * and Compose observes the change without a new model being emitted. Data class equality also
 * compares these lists by content, so two models holding equal order lists compare equal.
 */
data class MarginTradeUiModel(
    val selectedMarket: MarketDetails?,
    val sellOrders: SnapshotStateList<SellOrder>,
    val buyOrders: SnapshotStateList<BuyOrder>,
    val orderBookViewState: ViewState,
    val openOrdersViewState: ViewState,
    val marginOpenOrders: List<MarginOrder>,
    val marginOpenPositions: List<MarginPosition>,
    val openPositionsViewState: ViewState,
    val closePositionButtonViewState: ViewState,
    val cancelOrderButtonViewState: ViewState,
    val sliderValue: Float,
    val selectedOrderToCancel: MarginOrder?,
    val showCancelOrderDialog: Boolean,
    val showBalanceErrorDialog: Boolean,
    val orderErrorMessage: String?,
    val showClosePositionDialog: Boolean,
    val selectedPositionToClose: MarginPosition?,
    val userConfig: ProUserInfo?,
    val availableAsset: AssetDetails?,
    val marginBonus: MarginBonus?,
    val proUserLevel: ProUserLevel?,
    val selectedPositionToShare: MarginPosition?,
    val selectedLeverage: BigDecimal,
    val collateralAsset: String,
    val limitOrderUiModel: LimitOrderUiModel,
    val baseCoinDescription: String,
    val selectedOrdersTab: MarginTradeListTab,
    val commission: String,
    val tradeTypeSwitcherSide: TextSwitcherSide,
    val tradeSide: SpotTradeSide,
    val tradeDisplayType: SpotTradeDisplayType,
    val openOrderState: PageState,
    val assetViewState: ViewState,
    val isCurrentEachPriceHigher: Boolean,
    val showHighPriceDifferenceWarningDialog: Boolean,
    val showActiveBonusWarningDialog: Boolean,
    val tradeTypesInfoList: PersistentList<TradeTypeModel>?,
    val selectedOrderBookDisplayType: SpotOrderBookDisplayType,
    val confirmBtnState: ViewState,
    val fieldsViewState: ViewState,
    val isLoggedIn: Boolean,
    val shouldTransferIconBlink: Boolean,
    val displayDesign: ProTradeDisplayType,
    val limitsDataModel: LimitsDataModel?,
    val limitsErrorInfoType: InfoType?,
    val showOrderSubmitLiquidityRiskDialog: Boolean,
    val showEditLossLiquidityRiskDialog: Boolean,
    val liquidityPrice: String,
    val profitLossSheetState: BottomSheetValue,
    val profitLossSheetType: EditTpSlType,

    ) : UiModel {

    // Derived on every read and never stored, so it always follows selectedMarket. If the market
    // or its base coin is missing, it falls back to "-".
    val baseCoinName: String
        get() = selectedMarket?.market?.baseCoin?.symbol.orPlaceholder("-")
    // Same rule as baseCoinName, applied to the quote coin.
    val quoteCoinName: String
        get() = selectedMarket?.market?.quoteCoin?.symbol.orPlaceholder("-")

    // Reads tradeDisplayType only. displayDesign is a separate field and does not affect this.
    val isHorizontalDisplay
        get() = tradeDisplayType == SpotTradeDisplayType.Horizontal

    // Kotlin == calls BigDecimal.equals here, and that comparison takes scale into account as well
    // as value. So this is true only when parseBigDecimal returns a zero whose scale matches
    // BigDecimal.ZERO. The result for a null asset depends on what parseBigDecimal returns for
    // null.
    val isAvailableAssetZero
        get() = ConversionUtil.parseBigDecimal(availableAsset?.asset?.availableValue, 7, false) == BigDecimal.ZERO


    // Starting state before any data arrives. Lists and views begin as Loading, buttons and input
    // fields as Content, and leverage defaults to 2. Placeholders use "---", while the coin names
    // below fall back to "-". Each call creates its own fresh snapshot lists.
    constructor() : this(
        selectedMarket = null,
        sellOrders = mutableStateListOf(),
        buyOrders = mutableStateListOf(),
        orderBookViewState = ViewState.Loading,
        openOrdersViewState = ViewState.Loading,
        marginOpenOrders = emptyList(),
        marginOpenPositions = emptyList(),
        openPositionsViewState = ViewState.Loading,
        closePositionButtonViewState = ViewState.Content,
        cancelOrderButtonViewState = ViewState.Content,
        sliderValue = 0f,
        selectedOrderToCancel = null,
        showCancelOrderDialog = false,
        showBalanceErrorDialog = false,
        orderErrorMessage = null,
        showClosePositionDialog = false,
        selectedPositionToClose = null,
        userConfig = null,
        availableAsset = null,
        marginBonus = null,
        proUserLevel = null,
        selectedPositionToShare = null,
        selectedLeverage = BigDecimal(2),
        collateralAsset = "---",
        limitOrderUiModel = LimitOrderUiModel(),
        baseCoinDescription = "",
        selectedOrdersTab = MarginTradeListTab.OpenOrders,
        commission = "",
        tradeTypeSwitcherSide = TextSwitcherSide.Right,
        tradeSide = SpotTradeSide.Buy,
        tradeDisplayType = SpotTradeDisplayType.Horizontal,
        openOrderState = PageState.Loading,
        assetViewState = ViewState.Loading,
        isCurrentEachPriceHigher = false,
        showHighPriceDifferenceWarningDialog = false,
        showActiveBonusWarningDialog = false,
        tradeTypesInfoList = null,
        selectedOrderBookDisplayType = SpotOrderBookDisplayType.BuyAndSellOrders,
        confirmBtnState = ViewState.Content,
        fieldsViewState = ViewState.Content,
        isLoggedIn = false,
        shouldTransferIconBlink = false,
        displayDesign = ProTradeDisplayType.Horizontal,
        limitsDataModel = null,
        limitsErrorInfoType = null,
        showOrderSubmitLiquidityRiskDialog = false,
        showEditLossLiquidityRiskDialog = false,
        liquidityPrice = "---",
        profitLossSheetState = BottomSheetValue.Collapsed,
        profitLossSheetType = EditTpSlType.Trade(""),
    )

}
