package com.cytario.trade.presentation.lite.buy_and_sell

import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.services.lite.otc.domain.entity.MarketDetails
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.dokar.sheets.BottomSheetValue

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * The lite buy/sell form as BuyAndSellScreenViewModel keeps it: the side (Right buys, Left sells),
 * the quote coin the order is paid in (Toman or USDT) and the base coin traded, both amounts as
 * typed, the each-price of the pair, the balance of the coin given and the market's limits.
 */
data class BuyAndSellScreenUiModel(
    val side: TextSwitcherSide = TextSwitcherSide.Right,
    val isLoggedIn: Boolean = false,
    val sheetState: BottomSheetValue = BottomSheetValue.Collapsed,
    val selectedQuoteCoin: Coin? = null,
    val selectedBaseCoin: BaseCoin? = null,
    val quoteAmount: String = "",
    val baseAmount: String = "",
    val animateDepositButton: Boolean = false,
    val buttonState: ViewState = ViewState.Content,
    val pairText: String = "",
    val quoteAmountError: String? = null,
    val baseAmountError: String? = null,
    val quoteInputState: ViewState = ViewState.Content,
    val baseInputState: ViewState = ViewState.Content,
    val sliderValue: Float = 0f,
    val assetDetails: AssetDetails? = null,
    /** The balance's fetch: loading, failed (its retry shown) or in. */
    val assetViewState: ViewState = ViewState.Content,
    val marketDetails: MarketDetails? = null,
    val quoteCoins: PersistentList<Coin> = persistentListOf(),
    val inputFocusState: InputFocusState = InputFocusState.QuoteCoinInput,
    val showVpnDialog: Boolean = false,
    val isLoading: Boolean = false,
) : UiModel {
    /**
     * This is true only when market details have loaded and report the market as disabled. A null
     * marketDetail gives false, so nothing is blocked before loading.
     */
    val isMarketNotTradable: Boolean
        get() = marketDetails?.marketIsEnable == false

    /**
     * This follows the same null rule: it is false until marketDetail is present and
     * tradeIsAvailable is false.
     */
    val isMarketNotSellable: Boolean
        get() = marketDetails?.tradeIsAvailable == false

    val isRightSide: Boolean
        get() = side == TextSwitcherSide.Right

    fun isBuy() = isRightSide
    fun hasBaseError() = baseAmountError != null
    fun hasQuoteError() = quoteAmountError != null
    fun selectedQuoteCoin() = selectedQuoteCoin
    fun selectedBaseCoin() = selectedBaseCoin
    /** The balance of the coin the order gives: the quote coin for a buy, the base coin for a sell. */
    fun selectedAssetDetails() = assetDetails
}
