package com.cytario.trade.presentation.lite.buy_and_sell

import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.services.lite.otc.domain.entity.MarketDetails
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.dokar.sheets.BottomSheetValue

import kotlinx.collections.immutable.PersistentList

data class BuyAndSellScreenUiModel(
    val selectedSide: TextSwitcherSide,
    val isLoggedIn: Boolean,
    val detailBottomSheetValue: BottomSheetValue,
    val selectedQuoteCoin: Coin?,
    val selectedBaseCoin: BaseCoin?,
    val quoteCoinPlaceHolder: String,
    val baseCoinPlaceHolder: String,
    val quoteCoinAmount: String,
    val baseCoinAmount: String,
    val isDepositButtonAnimating: Boolean,
    val buttonViewState: ViewState,
    val eachBaseCoinPrice: String,
    val quoteAmountInputErrorInfo: InfoType.Error?,
    val baseAmountInputErrorInfo: InfoType.Error?,
    val quoteCoinAmountInputViewState: ViewState,
    val baseCoinAmountInputViewState: ViewState,
    val assetDetailViewState: ViewState,
    val eachPriceViewState: ViewState,
    val sliderValue: Float,
    val assetDetail: AssetDetails?,
    val marketDetail: MarketDetails?,
    val quoteCoinList: PersistentList<Coin>,
    val inputFocusState: InputFocusState,
    val showVpnDialog: Boolean
) : UiModel {
    /**
     * This is true only when market details have loaded and report the market as disabled. A null
     * marketDetail gives false, so nothing is blocked before loading.
     */
    val isMarketNotTradable: Boolean
        get() = marketDetail?.marketIsEnable == false

    /**
     * This follows the same null rule: it is false until marketDetail is present and
     * tradeIsAvailable is false.
     */
    val isMarketNotSellable: Boolean
        get() = marketDetail?.tradeIsAvailable == false

    val isRightSide: Boolean
        get() = selectedSide == TextSwitcherSide.Right
}
