package com.cytario.bot.presentation.create.infinity_grid

import com.cytario.bot.presentation.create.infinity_grid.actionHandlers.DataResultHandler
import com.cytario.bot.presentation.create.infinity_grid.actionHandlers.InfinityGridStateSupplier
import com.cytario.bot.presentation.create.infinity_grid.actionHandlers.StickyStateReducer
import com.cytario.bot.presentation.create.infinity_grid.actionHandlers.handleCalculateMinAmount
import com.cytario.bot.presentation.create.infinity_grid.actionHandlers.handleChangeStateFromCopyToCreate
import com.cytario.bot.presentation.create.infinity_grid.actionHandlers.handleCheckForCoinRiskWarning
import com.cytario.bot.presentation.create.infinity_grid.actionHandlers.handleCreateInfinityGridBot
import com.cytario.bot.presentation.create.infinity_grid.actionHandlers.handleGetProfitableBotDetails
import com.cytario.bot.presentation.create.infinity_grid.actionHandlers.handleResetToInitState
import com.cytario.bot.presentation.create.infinity_grid.actionHandlers.handleSubscribeToBalanceUpdates
import com.cytario.bot.presentation.create.infinity_grid.actionHandlers.handleSubscribeToNewMarketUpdates
import com.cytario.bot.presentation.create.infinity_grid.actionHandlers.handleUnsubscribeSocket
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.Coin
import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.pro.markets.domain.usecase.GetMarketDetailsUseCase
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled
import com.cytario.services.bot.domain.entity.bots.rating.InfinityGridProfitableDetails
import com.cytario.services.bot.domain.usecase.GetMinInvestmentAmountUseCase
import com.cytario.services.bot.domain.usecase.GetUserInfoUseCase
import com.cytario.services.bot.domain.usecase.inifinity_grid.CreateInfinityGridBotUseCase
import com.cytario.services.bot.domain.usecase.rating.GetActiveRatingStrategiesUseCase
import com.cytario.services.bot.domain.usecase.rating.GetProfitableBotDetailsUseCase
import com.cytario.services.lite.core.domain.usecase.AddHighRiskAlertItemUseCase
import com.cytario.services.lite.core.domain.usecase.GetCoinRiskWarningUseCase
import com.cytario.services.lite.core.domain.usecase.HasHighRiskAlertItemUseCase
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetAssetDetailsUseCase
import com.cytario.socket.pro.ProSocketManager
import com.cytario.util.common.ext.divideSafelyWithDefaults
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.parseBigDecimal
import com.cytario.util.common.ext.parseIntSafe
import com.cytario.util.common.ext.toSafeBigDecimal
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Job

@HiltViewModel
data class CreateInfinityGridViewModel @Inject constructor(
    val getUserInfoUseCase: GetUserInfoUseCase,
    val getMarketDetailsUseCase: GetMarketDetailsUseCase,
    val getAssetsUserDetailsUseCase: GetAssetDetailsUseCase,
    val depositWithdrawUtil: DepositWithdrawUtil,
    val getMinInvestmentAmountUseCase: GetMinInvestmentAmountUseCase,
    val createInfinityGridBotUseCase: CreateInfinityGridBotUseCase,
    val getProfitableBotDetailsUseCase: GetProfitableBotDetailsUseCase,
    val getActiveRatingStrategiesUseCase: GetActiveRatingStrategiesUseCase,
    val getCoinRiskWarningUseCase: GetCoinRiskWarningUseCase,
    val hasHighRiskAlertItemUseCase: HasHighRiskAlertItemUseCase,
    val addHighRiskAlertItemUseCase: AddHighRiskAlertItemUseCase,
    val proSocketManager: ProSocketManager,
) : BaseViewModel<CreateInfinityGridBotUiModel, UiState<CreateInfinityGridBotUiModel>, CreateInfinityGridBotUiAction>(
    initState
) {

    var riskWarningJob: Job? = null
    var isLifecycleActive: Boolean = false
    var job: Job = Job()

    init {
        // The minimum investment amount is requested once, as soon as the view model is created.
        handleCalculateMinAmount(getMinInvestmentAmountUseCase)
    }

    override fun onCleared() {
        // Socket subscriptions are released when the view model is cleared.
        dispatch(CreateInfinityGridBotUiAction.UnsubscribeSocket)
    }

    //region Handle Action
    override fun handleAction(action: CreateInfinityGridBotUiAction) {
        when (action) {

            is CreateInfinityGridBotUiAction.CheckUserLoggedIn -> request(
                request = getUserInfoUseCase(),
                action = action,
                onSuccess = DataResultHandler(this, action, 0),
                onResult = androidx.compose.foundation.gestures.d_2(this, initState, action, 15),
            )

            is CreateInfinityGridBotUiAction.SelectedCoinsChanged -> {
                // Picking a new pair throws away the whole form. Only the login and rating flags
                // are carried over before the new market is loaded.
                val currentIsEnabledState = uiState.uiModel?.generalStates?.isUserLoggedIn ?: false
                val currentIsRatingEnabledState = uiState.uiModel?.generalStates?.ratingIsEnable ?: false
                val generalStates =
                    GeneralStates(isUserLoggedIn = currentIsEnabledState, ratingIsEnable = currentIsRatingEnabledState)
                val model = CreateInfinityGridBotUiModel(generalStates = generalStates)
                updateUiModel(model)
                dispatch(
                    CreateInfinityGridBotUiAction.LoadCoinInfo(
                        baseCoinSymbol = action.baseCoinSymbol,
                        quoteCoinSymbol = action.quoteCoinSymbol
                    )
                )
            }

            is CreateInfinityGridBotUiAction.LoadCoinInfo -> {
                request(
                    request = getMarketDetailsUseCase(
                        action.baseCoinSymbol,
                        action.quoteCoinSymbol,
                    ),
                    action = action,
                    onSuccess = DataResultHandler(this, getMinInvestmentAmountUseCase, 2),
                    onResult = StickyStateReducer(this, 12),
                )
                // The risk check runs next to the market request and does not wait for it to
                // finish.
                dispatch(
                    CreateInfinityGridBotUiAction.CheckCoinRiskWarning(
                        baseCoin = action.baseCoinSymbol,
                        quoteCoin = action.quoteCoinSymbol,
                    )
                )
            }

            is CreateInfinityGridBotUiAction.GetUserBalance -> {

                // The balance is fetched for the quote currency; while no market is loaded this is
                // an empty symbol.
                val coinSymbol = uiState.uiModel?.marketInformation?.quoteCurrency.orEmpty()

                request(
                    request = getAssetsUserDetailsUseCase.getAssetDetails(coinSymbol),
                    onStart = InfinityGridStateSupplier(this, 5),
                    action = action,
                    showLoading = false,
                    onError = StickyStateReducer(this, 10),
                    onSuccess = DataResultHandler(this, proSocketManager, 1),
                    onResult = StickyStateReducer(this, 11),
                )
            }

            is CreateInfinityGridBotUiAction.ChangeEntryAmountLimit -> {
                val model = uiState.uiModel
                model?.let {
                    val spotGridBotModel = it.copy(
                        investmentAndAmountLimits = it.investmentAndAmountLimits.copy(
                            entryAmountString = action.entryAmountString
                        )
                    )
                    updateState(StickyState.Success(spotGridBotModel))
                }

            }

            is CreateInfinityGridBotUiAction.ChangeEachGridProfit -> {
                val model = uiState.uiModel
                model?.let {
                    val eachGridProfit = action.eachGridProfit.parseBigDecimal()
                    // A zero or empty value clears the error; anything else must lie between 0.2
                    // and 10 inclusive.
                    val errorState = if (eachGridProfit == BigDecimal.ZERO) null
                    else if (eachGridProfit > BigDecimal("10") || eachGridProfit < BigDecimal("0.2"))
                        InfoType.Error(UiText.StringResource(R.string.each_grid_profit_range_error))
                    else null
                    val spotGridBotModel = it.copy(
                        investmentAndAmountLimits = it.investmentAndAmountLimits.copy(
                            eachGridProfit = action.eachGridProfit
                        ),
                        errorHandling = it.errorHandling.copy(
                            eachGridProfitError = errorState
                        )
                    )
                    updateState(StickyState.Success(spotGridBotModel))
                }
            }

            is CreateInfinityGridBotUiAction.ChangeInvestmentAmountString -> {
                val amountBigDecimal = action.investmentAmountString.parseBigDecimal()

                val model = uiState.uiModel
                val investmentAndAmountLimits = model?.investmentAndAmountLimits

                val initialQuoteAmount = model?.userAssetsInformation?.quoteBalance?.parseBigDecimal()

                val investmentMinAmount = investmentAndAmountLimits?.investmentMinAmount

                // The slider percent is the share of the quote balance this amount takes, capped
                // at 100. For example, 250 from a balance of 1000 gives 25. A zero or missing
                // balance gives 0, so there is no division by zero.
                val percent = initialQuoteAmount?.let { quoteAmount ->
                    if (quoteAmount == BigDecimal.ZERO) {
                        0F
                    } else {
                        val percent = amountBigDecimal.toFloat() / quoteAmount.toFloat() * 100
                        if (percent > 100F) {
                            100F
                        } else {
                            percent
                        }
                    }
                } ?: 0F

                var error: InfoType.Error? = null
                // An empty field never shows an error. Going over the balance is checked before
                // the minimum, so only one of the two messages can appear.
                if (action.investmentAmountString.isNotEmpty()) {
                    if (amountBigDecimal > (initialQuoteAmount ?: BigDecimal.ZERO)) {
                        error = InfoType.Error(
                            UiText.StringResource(
                                R.string.bots_max_investment_amount_error,
                                investmentMinAmount?.parseBigDecimal()?.toPlainString()?.formatWithGrouping()
                            )
                        )
                    } else if (amountBigDecimal < investmentMinAmount.parseBigDecimal()) {
                        error = InfoType.Error(
                            UiText.StringResource(
                                R.string.min_investment_error,
                                investmentMinAmount?.parseBigDecimal()?.toPlainString()?.formatWithGrouping(),
                                model?.marketInformation?.marketDetails?.market?.quoteCoin?.name,
                            )
                        )
                    }
                }

                val spotGridBotModel = model?.copy(
                    investmentAndAmountLimits = model.investmentAndAmountLimits.copy(
                        investmentAmountString = action.investmentAmountString,
                        percentValue = percent
                    ),
                    errorHandling = model.errorHandling.copy(
                        investmentAmountError = error
                    )
                )
                spotGridBotModel?.let {
                    updateState(StickyState.Success(spotGridBotModel))
                }
            }

            is CreateInfinityGridBotUiAction.ChangeInvestmentPercentage -> {

                val percentBigDecimal = action.investmentPercentage.toSafeBigDecimal()

                val model = uiState.uiModel

                val userQuoteBalance = model?.userAssetsInformation?.quoteBalance

                val userQuoteBalanceBigDecimal = userQuoteBalance.parseBigDecimal()

                val quoteDecimal = uiState.uiModel?.marketInformation?.marketDetails?.market?.quoteCoinDecimal.parseIntSafe()

                // The amount is the balance times the percent over 100, rounded down to the quote
                // coin's decimals so it never exceeds the balance. For example, 25 percent of
                // 1000.127 with 2 decimals gives 250.03. A result of zero becomes an empty string
                // so the field is left blank.
                val amount =
                    ((userQuoteBalanceBigDecimal.multiply(percentBigDecimal)).divideSafelyWithDefaults(
                        BigDecimal(100), quoteDecimal
                    )).setScale(quoteDecimal, RoundingMode.DOWN).toPlainString()
                        .let {
                            if (it.toBigDecimalOrNull() == BigDecimal.ZERO) "" else it
                        }

                val currentModel = uiState.uiModel
                val spotGridBotModel = currentModel?.copy(
                    investmentAndAmountLimits = currentModel.investmentAndAmountLimits.copy(
                        investmentAmountString = amount,
                        percentValue = action.investmentPercentage
                    ),
                    errorHandling = currentModel.errorHandling.copy(
                        investmentAmountError = null
                    )
                )
                spotGridBotModel?.let {
                    updateState(StickyState.Success(spotGridBotModel))
                }
            }

            is CreateInfinityGridBotUiAction.ChangeMinAmountLimit -> {

                val model = uiState.uiModel

                if (model != null) {
                    val minAmountLimitDecimal = action.minAmountLimitString.parseBigDecimal()
                    val entryAmountStringDecimal = model.investmentAndAmountLimits.entryAmountString.parseBigDecimal()
                    val marketPriceStringDecimal = model.marketInformation.marketDetails?.market?.price.parseBigDecimal()

                    // The lowest price must be strictly below the market price. Zero or empty
                    // clears the error. Because the lower bound changed, the entry price error is
                    // worked out again here.
                    val error: InfoType.Error? = if (minAmountLimitDecimal == BigDecimal.ZERO || minAmountLimitDecimal.isLessThan(marketPriceStringDecimal))
                        null
                    else InfoType.Error(UiText.StringResource(R.string.bots_spot_grid_min_amount_error))


                    // The entry price may not be lower than the lowest price. For example, with a
                    // lowest price of 100, an entry price of 90 is an error and 100 is allowed. A
                    // zero entry price counts as unset and clears the error.
                    val errorEntryPriceString = if (entryAmountStringDecimal == BigDecimal.ZERO || entryAmountStringDecimal >= minAmountLimitDecimal)
                        null
                    else InfoType.Error(UiText.StringResource(R.string.activation_price_error))


                    val spotGridBotModel = model.copy(
                        investmentAndAmountLimits = model.investmentAndAmountLimits.copy(
                            minAmountLimitString = action.minAmountLimitString
                        ),
                        errorHandling = model.errorHandling.copy(
                            minAmountLimitError = error,
                            entryPriceError = errorEntryPriceString
                        )
                    )
                    updateState(StickyState.Success(spotGridBotModel))
                }
            }

            is CreateInfinityGridBotUiAction.ChangeProfitAndLossLimitType -> {
                val model = uiState.uiModel
                // Switching the limit type clears the loss value and its error, because a percent
                // and a price are not comparable.
                val spotGridBotModel = model?.copy(
                    investmentAndAmountLimits = model.investmentAndAmountLimits.copy(
                        profitAndLossLimitType = action.limitType,
                        upperPriceString = "",
                    ),
                    errorHandling = model.errorHandling.copy(
                        lossLimitError = null,
                    )
                )
                spotGridBotModel?.let {
                    updateState(StickyState.Success(spotGridBotModel))
                }
            }

            is CreateInfinityGridBotUiAction.ChangeLossLimitValue -> {
                val model = uiState.uiModel

                if (model != null) {
                    val investmentAndAmountLimits = model.investmentAndAmountLimits

                    val upperPriceStringDecimal = action.lossLimitValue.parseBigDecimal()

                    val lowerPriceStringDecimal = investmentAndAmountLimits.minAmountLimitString.parseBigDecimal()

                    val lossLimitType = investmentAndAmountLimits.profitAndLossLimitType

                    var referencePriceDecimal = model.marketInformation.marketDetails?.market?.price.parseBigDecimal()

                    val entryAmountStringDecimal = investmentAndAmountLimits.entryAmountString.parseBigDecimal()

                    val invalidEntrancePercentage = BigDecimal.ZERO

                    // A set entry price replaces the market price as the reference
                    (if (entryAmountStringDecimal != invalidEntrancePercentage) entryAmountStringDecimal else null)?.let {
                        referencePriceDecimal = it
                    }

                    // Ordinal 0 is the loss percentage type, ordinal 1 the custom price type
                    val upperLowerErrorState: InfoType.Error? = when (lossLimitType.ordinal) {

                        // In the loss percentage mode a zero or empty value gives no error; any
                        // other value must lie between 0.1 and 99 inclusive, so 0.05 and 99.5 are
                        // both rejected.
                        0 -> when {
                            upperPriceStringDecimal == BigDecimal.ZERO -> {
                                null
                            }

                            // Compare with min range and max range
                            upperPriceStringDecimal > BigDecimal("99") || upperPriceStringDecimal < BigDecimal("0.1") -> {
                                InfoType.Error(UiText.StringResource(R.string.loss_percent_range_message))
                            }

                            else -> {
                                null
                            }
                        }

                        // In the custom price mode both the loss price and the lowest price must
                        // be nonzero before anything is checked; the loss price must then stay
                        // strictly below the lowest price and below the reference price. For
                        // example, with a lowest price of 100 and a market price of 120, a loss
                        // price of 100 or more is rejected and 99 passes.
                        1 -> when {
                            // Validate against lower price and reference price
                            upperPriceStringDecimal != BigDecimal.ZERO && lowerPriceStringDecimal != BigDecimal.ZERO && (upperPriceStringDecimal >= lowerPriceStringDecimal || upperPriceStringDecimal >= referencePriceDecimal) -> {
                                // The message names whichever reference was used: the entry price
                                // when one is set, otherwise the market price.
                                val errorMessageResource = if (entryAmountStringDecimal != invalidEntrancePercentage) {
                                    R.string.loss_limit_lowest_price_and_entry_price_error
                                } else {
                                    R.string.loss_limit_lowest_price_and_market_price_error
                                }
                                InfoType.Error(UiText.StringResource(errorMessageResource))
                            }

                            else -> null
                        }

                        else -> null
                    }

                    val spotGridBotModel = model.copy(
                        investmentAndAmountLimits = model.investmentAndAmountLimits.copy(
                            upperPriceString = action.lossLimitValue
                        ),
                        errorHandling = model.errorHandling.copy(
                            lossLimitError = upperLowerErrorState
                        )
                    )
                    updateState(StickyState.Success(spotGridBotModel))
                }
            }

            CreateInfinityGridBotUiAction.DepositCash -> {
                updateState(
                    LooseState.Navigation(
                        navRoute = NavRoutes.Wallet.DepositScreenRoute(
                            isCashDepositInitiator = true,
                            null,
                        )
                    )
                )
            }

            is CreateInfinityGridBotUiAction.DepositNetworkSelected -> {

                val model = uiState.uiModel
                if (model != null) {
                    val marketDetails = model.marketInformation.marketDetails
                    val market = marketDetails?.market

                    val isIrtMarket = marketDetails?.isIrt() == true

                    // For an IRT market the network list is built for the base coin; otherwise it
                    // is built for the quote coin. With no networks an empty Networks is used.
                    val currentNetworks = action.networks?.let { networks ->
                        if (isIrtMarket.not()) {
                            val coin = market?.quoteCoin
                            val quoteNetworks = Coin(
                                name = coin?.name,
                                symbol = coin?.symbol,
                                icon = coin?.iconArvan,
                                id = coin?.id,
                                decimal = market?.quoteCoinDecimal.parseIntSafe(),
                                unitPrice = market?.price.toString()
                            )
                            networks.withCoin(quoteNetworks)
                        } else {
                            val baseN = market?.baseCoin
                            val baseNetworks = Coin(
                                name = baseN?.name,
                                symbol = baseN?.symbol,
                                decimal = market?.baseCoinDecimal.parseIntSafe(),
                                icon = baseN?.iconArvan,
                                id = baseN?.id,
                                usdtPrice = market?.price.toString(),
                                usdtDailyRatePercentage = market?.market24hInformation?.changePercent.toString()
                            )
                            networks.withCoin(baseNetworks)
                        }
                    } ?: Networks()
                    // The deposit arguments are stored before navigating, so that the deposit
                    // screen can read them.
                    depositWithdrawUtil.setCryptoWithdrawDepositArg(
                        CryptoWithdrawDepositArg(
                            networks = currentNetworks,
                            selectedNetwork = action.network
                        )
                    )
                    updateState(
                        LooseState.Navigation(
                            navRoute = NavRoutes.Wallet.DepositCryptoRoute
                        )
                    )
                }
            }

            CreateInfinityGridBotUiAction.ToggleEntryAmountSettingAvailability -> {
                val model = uiState.uiModel
                // Turning the entry price on or off clears the entered value and its error, so a
                // hidden value is never sent.
                val spotGridBotModel = model?.copy(
                    investmentAndAmountLimits = model.investmentAndAmountLimits.copy(
                        entryAmountSettingEnable = model.investmentAndAmountLimits.entryAmountSettingEnable.not(),
                        entryAmountString = ""
                    ),
                    errorHandling = model.errorHandling.copy(
                        entryPriceError = null
                    )
                )
                spotGridBotModel?.let {
                    updateState(StickyState.Success(spotGridBotModel))
                }
            }

            CreateInfinityGridBotUiAction.ToggleProfitAndLossSettingAvailability -> {
                val model = uiState.uiModel
                // Turning the loss limit on or off clears its value and error for the same reason.
                val spotGridBotModel = model?.copy(
                    investmentAndAmountLimits = model.investmentAndAmountLimits.copy(
                        profitAndLossLimitEnable = model.investmentAndAmountLimits.profitAndLossLimitEnable.not(),
                        upperPriceString = ""
                    ),
                    errorHandling = model.errorHandling.copy(
                        lossLimitError = null,
                    )
                )
                spotGridBotModel?.let {
                    updateState(StickyState.Success(spotGridBotModel))
                }
            }

            is CreateInfinityGridBotUiAction.CreateInfinityGridBot -> {
                handleCreateInfinityGridBot(action, createInfinityGridBotUseCase)
            }

            is CreateInfinityGridBotUiAction.CreateCopyBot -> {

                // Copying asks for login first. It does nothing until profitable bot details have
                // loaded.
                val model = uiState.uiModel
                if (model != null) {
                    val generalStates = model.generalStates
                    if (!generalStates.isUserLoggedIn) {
                        updateState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
                    } else {
                        val getProfitableBotDetail = uiState.uiModel?.profitableBotDetails
                        if (getProfitableBotDetail != null) {
                            val botDetail = getProfitableBotDetail.botDetail
                            val investmentAmount = model.investmentAndAmountLimits.investmentAmountString
                            val investmentMinAmount = model.investmentAndAmountLimits.investmentMinAmount
                            val initialQuoteAmount = model.userAssetsInformation.quoteBalance.parseBigDecimal()
                            var errorModel: CreateInfinityGridBotUiModel? = uiState.uiModel
                            var isThereBalanceError = false

                            fun getErrorModel(currentErrorModel: CreateInfinityGridBotUiModel?, errorInfoType: InfoType.Error): CreateInfinityGridBotUiModel? {
                                return currentErrorModel?.copy(
                                    errorHandling = currentErrorModel.errorHandling.copy(
                                        investmentAmountError = errorInfoType
                                    )
                                )
                            }
                            //region Handle Error Case

                            if (investmentAmount.parseBigDecimal() > initialQuoteAmount) {
                                isThereBalanceError = true
                                errorModel = getErrorModel(
                                    currentErrorModel = errorModel,
                                    errorInfoType = InfoType.Error(
                                        UiText.StringResource(
                                            R.string.bots_max_investment_amount_error,
                                            investmentMinAmount.parseBigDecimal().toPlainString().formatWithGrouping()
                                        )
                                    )
                                )
                            }

                            if (investmentAmount.parseBigDecimal() == BigDecimal.ZERO) {
                                isThereBalanceError = true
                                errorModel = getErrorModel(
                                    currentErrorModel = errorModel,
                                    errorInfoType = InfoType.Error(UiText.StringResource(R.string.investment_amount_empty_error))

                                )
                            } else if (investmentAmount.parseBigDecimal().isLessThan(investmentMinAmount.parseBigDecimal())) {
                                isThereBalanceError = true
                                errorModel = getErrorModel(
                                    currentErrorModel = errorModel,
                                    errorInfoType = InfoType.Error(
                                        UiText.StringResource(
                                            R.string.min_investment_error,
                                            investmentMinAmount.formatWithGrouping(),
                                            getProfitableBotDetail.quoteCoinFa
                                        )
                                    )
                                )
                            }
                            //endregion

                            if (isThereBalanceError) {
                                updateState(StickyState.Success(errorModel))
                            } else {
                                val baseCoinName = getProfitableBotDetail.baseCoinSymbol.orEmpty()
                                val quoteCoinName = getProfitableBotDetail.quoteCoinSymbol.orEmpty()
                                // A missing or non-numeric bot id becomes null. A missing limit
                                // type is sent as the text "null".
                                val strategyIdLong = generalStates.profitableBotId?.toLongOrNull()
                                val profitableBotDetails = botDetail as InfinityGridProfitableDetails?
                                val limitType = profitableBotDetails?.botLimitType?.value ?: "null"
                                val activationPrice = profitableBotDetails?.activationPrice
                                val entryPrice = profitableBotDetails?.entryPrice
                                val priceGap = profitableBotDetails?.priceGap.orPlaceholder("-")
                                val upperPrice = profitableBotDetails?.upperPrice.orPlaceholder("-")
                                // A zero or missing entry price counts as not entered.
                                val isEntryPriceAvailableToCopyTrading =
                                    if (entryPrice.parseBigDecimal() != BigDecimal.ZERO) {
                                        EntryPriceFilled.ENTERED
                                    } else EntryPriceFilled.NOT_ENTERED

                                request(
                                    request = createInfinityGridBotUseCase(
                                        isEntryPriceAvailableToCopyTrading.description,
                                        strategyIdLong,
                                        baseCoinName,
                                        quoteCoinName,
                                        upperPrice,
                                        investmentAmount,
                                        limitType,
                                        activationPrice,
                                        priceGap,
                                        entryPrice,
                                    ),
                                    onStart = InfinityGridStateSupplier(this, 0),
                                    action = action,
                                    showLoading = false,
                                    onCompletion = InfinityGridStateSupplier(this, 1),
                                    onFailure = StickyStateReducer(this, 0),
                                    onSuccess = DataResultHandler(getProfitableBotDetail, this, 3),
                                    onResult = StickyStateReducer(this, 1),
                                )
                            }
                        }
                    }
                }
            }

            CreateInfinityGridBotUiAction.DepositButtonClicked -> {
                val model = uiState.uiModel
                if (model != null) {
                    if (!model.generalStates.isUserLoggedIn) {
                        updateState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
                    } else {
                        // IRT markets go to the cash deposit screen, while other markets open the
                        // network chooser first.
                        val isIrtMarket = model.marketInformation.marketDetails?.isIrt() == true
                        if (isIrtMarket) {
                            dispatch(CreateInfinityGridBotUiAction.DepositCash)
                        } else {
                            dispatch(CreateInfinityGridBotUiAction.NavigateToNetworkChooserSheet)
                        }
                    }
                }
            }

            CreateInfinityGridBotUiAction.ShowCryptoNetworkSelector -> {
                dispatch(CreateInfinityGridBotUiAction.NavigateToNetworkChooserSheet)
            }

            CreateInfinityGridBotUiAction.ShowCoinChooseSheet -> {
                val model = uiState.uiModel
                model?.let {
                    updateUiModel(
                        it.copy(
                            generalStates = it.generalStates.copy(
                                sheetValueState = BottomSheetValue.Expanded
                            )
                        )
                    )
                }
            }

            CreateInfinityGridBotUiAction.DismissCoinChooseSheet -> {
                val model = uiState.uiModel
                model?.let {
                    updateUiModel(
                        it.copy(
                            generalStates = it.generalStates.copy(
                                sheetValueState = BottomSheetValue.Collapsed
                            )
                        )
                    )
                }
            }

            CreateInfinityGridBotUiAction.ShowBotCreatedDialog -> {
                val model = uiState.uiModel
                model?.let {
                    updateState(
                        StickyState.Success(
                            it.copy(
                                generalStates = it.generalStates.copy(
                                    botCreatedDialogItemUiModel = null
                                )
                            )
                        )
                    )
                }
            }

            CreateInfinityGridBotUiAction.ResetToInitState -> {
                handleResetToInitState(initState)
            }


            CreateInfinityGridBotUiAction.SubscribeToBalanceUpdates -> {
                handleSubscribeToBalanceUpdates(proSocketManager)
            }

            is CreateInfinityGridBotUiAction.SubscribeToNewMarketUpdates -> {
                handleSubscribeToNewMarketUpdates(action, proSocketManager)
            }

            CreateInfinityGridBotUiAction.UnsubscribeSocket -> {
                handleUnsubscribeSocket(proSocketManager)
            }

            is CreateInfinityGridBotUiAction.QuoteCoinBalanceChanged -> {
                val model = uiState.uiModel
                // Balance pushes for any coin other than the current quote currency are ignored.
                if (model != null && action.symbol == model.marketInformation.quoteCurrency) {
                    updateState(
                        StickyState.Success(
                            model.copy(
                                userAssetsInformation = model.userAssetsInformation.copy(
                                    quoteBalance = action.balance.toPlainString()
                                )
                            )
                        )
                    )
                }
            }

            is CreateInfinityGridBotUiAction.MarketDetailsChanged -> {
                val model = uiState.uiModel
                model?.let {
                    updateState(
                        StickyState.Success(
                            it.copy(
                                marketInformation = MarketInformation(marketDetails = action.marketDetails)
                            )
                        )
                    )
                }
            }

            CreateInfinityGridBotUiAction.ChangeStateFromCopyToCreate -> {
                handleChangeStateFromCopyToCreate()
            }

            is CreateInfinityGridBotUiAction.GetProfitableBotDetails -> {
                handleGetProfitableBotDetails(action, getProfitableBotDetailsUseCase)
            }


            CreateInfinityGridBotUiAction.GetActiveRatingBots -> {
                request(
                    request = getActiveRatingStrategiesUseCase(),
                    action = action,
                    onResult = StickyStateReducer(this, 4),
                )
            }

            is CreateInfinityGridBotUiAction.CheckCoinRiskWarning -> {
                handleCheckForCoinRiskWarning(
                    CoinRiskWarningCallback(this, 4),
                    getCoinRiskWarningUseCase,
                    hasHighRiskAlertItemUseCase,
                    addHighRiskAlertItemUseCase,
                    action,
                )
            }

            CreateInfinityGridBotUiAction.CancelGetCoinRiskWarning -> {
                // The pending risk warning lookup is cancelled and its job reference is dropped,
                // so it can be started again.
                riskWarningJob?.cancel()
                riskWarningJob = null
            }

            is CreateInfinityGridBotUiAction.SetLifecycleState -> {
                isLifecycleActive = action.isActive
            }

            CreateInfinityGridBotUiAction.NavigateToNetworkChooserSheet -> {
                val model = uiState.uiModel
                model?.let {
                    val marketInfo = it.marketInformation
                    val baseCoin = marketInfo.quoteCurrency
                    val quoteCoinName = marketInfo.coinName
                    val quoteCoinSymbol = marketInfo.coinSymbol
                    val transactionSource = TransactionSide.Deposit().value
                    updateState(
                        LooseState.Navigation(
                            NavRoutes.Wallet.NetworkChooserBottomSheetRoute(
                                baseCoinNetworks = baseCoin,
                                quoteCoinNetworks = quoteCoinName,
                                quoteCoinSymbol = quoteCoinSymbol,
                                transactionSource = transactionSource
                            )
                        )
                    )
                }
            }
        }
    }
    //endregion
}
