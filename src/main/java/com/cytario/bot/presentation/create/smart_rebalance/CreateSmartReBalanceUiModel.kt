/*
 * Holds the whole state of the smart-rebalance creation form as one immutable data class, which is
 * replaced through copy() on every change. Grouped parts (general, assets, sheets, market, limits,
 * errors) sit beside flat fields for picking markets and assets, paging, search text, the chosen
 * rebalance condition and chips, and error flags. Three values are derived in the class body from
 * the constructor fields, so every copy recomputes them. The secondary constructor fills every
 * field with a starting value and is how a fresh or reset form is built.
 */
package com.cytario.bot.presentation.create.smart_rebalance

import com.cytario.bot.presentation.create.smart_rebalance.components.ReBalancingConditionType
import com.cytario.core.domain.entity.market.MarketType
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.domain.model.market_sort.MarketSortType
import com.cytario.core.domain.model.market_sort.SortDirection
import com.cytario.core.ui.component.TripleTextSwitcherSide
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePercentChangeType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.truncateDecimals
import com.dokar.sheets.BottomSheetValue

/**
 * Market and asset fields come in parallel sets: paging state, search text, added list, selected
 * list, minimum and maximum errors, and the need-to-select error. The lists are MutableList inside
 * a data class, so copy() hands the same list objects to the new model. Changing one of them in
 * place therefore also changes every model that shares it.
 */
data class CreateSmartReBalanceUiModel(
    val generalStates: GeneralStates,
    val userAssets: UserAssets,
    val sheetsStates: SheetsStates,
    val marketInformation: MarketInformation,
    val investmentAndAmountLimits: InvestmentAndAmountLimits,
    val errorHandling: ErrorHandling,
    val profitableBotDetails: ProfitableBotDetails<*>?,
    val marketPagingState: PagingState<MarketListItem>,
    val searchMarketText : String,
    val addedMarkets : MutableList<MarketListItem>,
    val selectedMarkets : MutableList<MarketListItem>,
    val selectedSortType: MarketSortType?,
    val selectedSortDirection : SortDirection ?,
    val enableEqualReBalancing: Boolean,
    val userAssetsPagingState: PagingState<SmartRebalanceUserAsset>,
    val searchUserAssetsText: String,
    val addedAssets: MutableList<SmartRebalanceUserAsset>,
    val selectedAssets: MutableList<SmartRebalanceUserAsset>,

    val minimumSelectedMarketError: Boolean,
    val minimumSelectedAssetsError : Boolean,
    val maximumSelectedMarketError: Boolean,
    val maximumSelectedAssetsError: Boolean,
    val showMaxSelectPercentError: Boolean,
    val showMinSelectPercentError: Boolean,
    val marketsShowNeedToSelectCurrencyError : Boolean,
    val assetsShowNeedToSelectCurrencyError: Boolean,
    val investmentPortfolioSwitcherType : TextSwitcherSide ,
    val selectedQuoteCoin : MarketType ,
    val selectedReBalanceCondition: ReBalancingConditionType ,
    val activePercentChips : RebalancePercentChangeType ,
    val activeTimeChips : RebalancePeriodTimeType,
    val profitAndLossLimitEnableToggle: Boolean,
    val baseCoinSymbol : String,
    val quoteCoinSymbol: String,
    val selectedPeriod : TripleTextSwitcherSide,
    val showBotCreatedSuccessfullyDialog : Boolean,
    val isPercentAllocationError: Boolean = false,
    val showMarketsBottomSheet: Boolean = false,
    val showAssetsBottomSheet: Boolean = false,
) : UiModel {
    // User balance truncated to the quote coin's decimals and formatted, or "---" when unavailable
    val estimatedAmountText: String = run {
        if (userAssets.userBalance == null) {
            "---"
        } else {
            // The decimal count comes from the quote coin of the loaded market details. Because
            // copy() runs this initializer again, the text follows each new balance or market.
            val decimal = marketInformation.marketDetails?.market?.quoteCoinDecimal.run { ConversionUtil.parseIntSafe(this) }
            userAssets.userBalance.truncateDecimals(decimal)
                .run { formatWithGrouping() }
        }
    }


    // True when the switcher is on the Right side, which is the default. The view model then
    // builds the minimum-investment request from selectedMarkets instead of selectedAssets.
    val isPortfolioSideRight = investmentPortfolioSwitcherType == TextSwitcherSide.Right

    // Parses each selected market's customReBalancePercent to an Int and adds them up. For
    // example, "30", "30" and "40" give 100, and an empty selection gives 0.
    val selectedMarketsTotal = selectedMarkets.sumOf {
        it.customReBalancePercent.run { ConversionUtil.parseIntSafe(this) }
    }


    // Builds the starting values of a new form. It sets no balance, collapsed sheets, no market
    // details, empty amount and limit strings, PRICE limits turned off, no errors, empty lists and
    // fresh paging. It also turns equal rebalancing on and picks the Right side, TomanMarketType,
    // the PERCENT condition with FifteenP and ONE_DAY chips, the Center period, and base and quote
    // symbols USDT and IRT. Only generalStates can be passed in, so a rebuilt form can carry
    // chosen general flags over.
    constructor(
        generalStates: GeneralStates = GeneralStates()
    ) : this(
        generalStates = generalStates,
        userAssets = UserAssets(
            userBalance = null,
            assetsViewState = ViewState.Content
        ),
        profitableBotDetails = null,
        sheetsStates = SheetsStates(
            coinChooserSheetState = BottomSheetValue.Collapsed,
            coinChangeSheetState = BottomSheetValue.Collapsed
        ),
        marketInformation = MarketInformation(
            marketDetails = null
        ),
        investmentAndAmountLimits =
            InvestmentAndAmountLimits(
                investmentAmountString = "",
                allAssetsInvestmentValue = "",
                investmentPercentage = 0f,
                investmentMinAmount = "",
                investmentMinAmountLoading = false,
                profitLimitValueString = "",
                lossLimitValueString = "",
                profitAndLossLimitEnable = false,
                profitAndLossLimitType = BotLimitType.PRICE,
                finalProfitAmount = "",
                finalLossAmount = ""
            ),
        errorHandling = ErrorHandling(
            investmentAmountError = null,
            assetsInvestmentValueError = null,
            profitLimitError = null,
            lossLimitError = null,
        ),

        marketPagingState = PagingState(),
        searchMarketText = "",
        selectedSortType = null,
        addedMarkets = mutableListOf(),
        selectedMarkets = mutableListOf(),
        userAssetsPagingState = PagingState(),
        searchUserAssetsText = "",
        enableEqualReBalancing = true,
        selectedSortDirection = null,
        addedAssets = mutableListOf(),
        selectedAssets = mutableListOf(),
        maximumSelectedMarketError = false,
        minimumSelectedAssetsError = false,
        minimumSelectedMarketError = false,
        maximumSelectedAssetsError = false,
        showMaxSelectPercentError = false,
        showMinSelectPercentError = false,
        marketsShowNeedToSelectCurrencyError = false,
        assetsShowNeedToSelectCurrencyError = false,
        investmentPortfolioSwitcherType = TextSwitcherSide.Right,
        selectedQuoteCoin = MarketType.TomanMarketType,
        selectedReBalanceCondition = ReBalancingConditionType.PERCENT,
        activePercentChips = RebalancePercentChangeType.FifteenP,
        activeTimeChips = RebalancePeriodTimeType.ONE_DAY,
        profitAndLossLimitEnableToggle = false,
        baseCoinSymbol= "USDT",
        quoteCoinSymbol= "IRT",
        selectedPeriod = TripleTextSwitcherSide.Center,
        showBotCreatedSuccessfullyDialog = false,
        )



}
