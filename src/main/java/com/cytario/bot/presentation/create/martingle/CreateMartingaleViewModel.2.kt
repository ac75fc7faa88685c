package com.cytario.bot.presentation.create.martingle

import com.cytario.bot.presentation.create.martingle.actionHandlers.applyCopyStateToCreate
import com.cytario.bot.presentation.create.martingle.actionHandlers.collectCoinRiskWarning
import com.cytario.bot.presentation.create.martingle.actionHandlers.handleCalculateMinAmount
import com.cytario.bot.presentation.create.martingle.actionHandlers.handleCreateCopyBot
import com.cytario.bot.presentation.create.martingle.actionHandlers.handleDepositNetworkSelected
import com.cytario.bot.presentation.create.martingle.actionHandlers.handleGetActiveRatingBots
import com.cytario.bot.presentation.create.martingle.actionHandlers.handleMarketDetailsChanged
import com.cytario.bot.presentation.create.martingle.actionHandlers.handleOnChangedRepeatCount
import com.cytario.bot.presentation.create.martingle.actionHandlers.handleOnEnteredBuyLevels
import com.cytario.bot.presentation.create.martingle.actionHandlers.handleOnEnteredBuyRatio
import com.cytario.bot.presentation.create.martingle.actionHandlers.handleOnEnteredEnterPrice
import com.cytario.bot.presentation.create.martingle.actionHandlers.handleOnEnteredInvestmentAmount
import com.cytario.bot.presentation.create.martingle.actionHandlers.handleOnEnteredPriceReductionAmount
import com.cytario.bot.presentation.create.martingle.actionHandlers.handleOnEnteredProfitPercent
import com.cytario.bot.presentation.create.martingle.actionHandlers.handleOnEnteredStopLoss
import com.cytario.bot.presentation.create.martingle.actionHandlers.handleQuoteCoinBalanceChanged
import com.cytario.bot.presentation.create.martingle.actionHandlers.handleSubscribeAssetsBalanceCoinEvents
import com.cytario.bot.presentation.create.martingle.actionHandlers.handleSubscribeToNewMarketUpdates
import com.cytario.bot.presentation.create.martingle.actionHandlers.handleUnsubscribeSocket
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.pro.markets.domain.usecase.GetMarketDetailsUseCase
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled
import com.cytario.services.bot.domain.entity.bots.martingle.CreateMartingaleBotRequest
import com.cytario.services.bot.domain.usecase.GetMinInvestmentAmountUseCase
import com.cytario.services.bot.domain.usecase.GetUserInfoUseCase
import com.cytario.services.bot.domain.usecase.martingale.CreateMartingaleBotUseCase
import com.cytario.services.bot.domain.usecase.rating.GetActiveRatingStrategiesUseCase
import com.cytario.services.bot.domain.usecase.rating.GetProfitableBotDetailsUseCase
import com.cytario.services.lite.core.domain.usecase.AddHighRiskAlertItemUseCase
import com.cytario.services.lite.core.domain.usecase.GetCoinRiskWarningUseCase
import com.cytario.services.lite.core.domain.usecase.HasHighRiskAlertItemUseCase
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetAssetDetailsUseCase
import com.cytario.socket.pro.ProSocketManager
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.divideSafelyWithDefaults
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isLessThan
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Job

@HiltViewModel
class CreateMartingaleViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getMarketDetailsUseCase: GetMarketDetailsUseCase,
    private val getAssetDetailsUseCase: GetAssetDetailsUseCase,
    private val createMartingaleBotUseCase: CreateMartingaleBotUseCase,
    private val getMinInvestmentAmountUseCase: GetMinInvestmentAmountUseCase,
    private val proSocketManager: ProSocketManager,
    private val depositWithdrawUtil: DepositWithdrawUtil,
    private val getProfitableBotDetailsUseCase: GetProfitableBotDetailsUseCase,
    private val getActiveRatingStrategiesUseCase: GetActiveRatingStrategiesUseCase,
    private val getCoinRiskWarningUseCase: GetCoinRiskWarningUseCase,
    private val hasHighRiskAlertItemUseCase: HasHighRiskAlertItemUseCase,
    private val addHighRiskAlertItemUseCase: AddHighRiskAlertItemUseCase
) : BaseViewModel<CreateMartingaleUiModel, UiState<CreateMartingaleUiModel>, CreateMartingaleUiAction>(
    StickyState.Loading(defaultUiModel)
) {
    var job: Job = Job()
    var riskWarningJob: Job? = null
    var isInForeground = false
    /**
     * The minimum investment calculation is set up as soon as the view model is created, before
     * any market is loaded.
     */
    init {
        handleCalculateMinAmount(this, minInvestmentAmountUseCase = getMinInvestmentAmountUseCase)
    }

    /**
     * Socket subscriptions are released when the view model is cleared, by going through the
     * normal action path.
     */
    override fun onCleared() {
        dispatch(CreateMartingaleUiAction.UnsubscribeSocket)
    }

    override fun handleAction(action: CreateMartingaleUiAction) {
        when (action) {
            is CreateMartingaleUiAction.CheckUserLoggedIn -> {
                getUserInfoUseCase().collectPager(
                    action = action,
                    onSuccess = { result ->
                        handleUserInfoResult(result, action)
                    },
                    onError = { action })
            }

            is CreateMartingaleUiAction.LoadCoinInfo -> {
                val baseCoin = action.baseCoinSymbol
                val quoteCoin = action.quoteCoinSymbol
                // Market details are requested, and the risk warning check is dispatched right
                // away without waiting for the result.
                getMarketDetailsUseCase(baseCoin, quoteCoin).collectPager(
                    action = action,
                    onSuccess = { result ->
                        handleMarketResult(result = result, minInvestmentAmountUseCase = getMinInvestmentAmountUseCase)
                    },
                    onError = { result ->
                        handleMarketResult(result, action)
                    })
                // Loading a coin always triggers a risk warning check for the same base and quote
                // pair.
                dispatch(CreateMartingaleUiAction.CheckCoinRiskWarning(baseCoin, quoteCoin))
            }

            is CreateMartingaleUiAction.GetUserBalance -> {
                // With no model yet, an empty symbol is requested.
                val quoteCoin = currentState().uiModel?.quoteCoinSymbol ?: ""
                getAssetDetailsUseCase(quoteCoin).collectPager(
                    action = action,
                    loadingState = { StickyState.Loading(currentState().uiModel) },
                    showLoading = false,
                    onEmpty = { handleBalanceEmpty() },
                    onSuccess = { result ->
                        handleBalanceResult(result, proSocketManager)
                    },
                    onError = { error ->
                        handleBalanceError(error)
                    })
            }

            // Turning the entry price on or off always clears the entered price and its error, so
            // a value hidden while the option was off is never sent.
            CreateMartingaleUiAction.ToggleOptionalEnterPrice -> {
                currentState().uiModel?.let { currentUiModel ->
                    val newEnabled = !currentUiModel.optionalEnterPriceEnabled
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                optionalEnterPriceEnabled = newEnabled,
                                optionalEnterPrice = "",
                                optionalEnterPriceInfoType = null
                            )
                        )
                    )
                }
            }

            // Toggling the stop loss also resets its type to PRICE. Reopening the option therefore
            // never keeps a previously chosen type.
            CreateMartingaleUiAction.ToggleOptionalStopLoss -> {
                currentState().uiModel?.let { currentUiModel ->
                    val newEnabled = !currentUiModel.optionalStopLossEnabled
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                optionalStopLossEnabled = newEnabled,
                                optionalStopLoss = "",
                                optionalStopLossInfoType = null,
                                selectedStopLossType = BotLimitType.PRICE
                            )
                        )
                    )
                }
            }

            is CreateMartingaleUiAction.CreateBot -> {
                currentState().uiModel?.let { currentUiModel ->
                    val repeatCount = currentUiModel.repeatCount
                    val enterPrice = currentUiModel.optionalEnterPrice
                    val repeatCountIsInfinity = currentUiModel.repeatCountIsInfinity
                    val stopLossEnabled = currentUiModel.optionalStopLossEnabled
                    // Validation is never run for a logged-out user. They are sent to mobile
                    // authentication instead, and nothing in the form changes.
                    if (!currentUiModel.userIsLoggedIn) {
                        setState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
                        return
                    }
                    val buyLevels = currentUiModel.buyLevels
                    val marketDetails = currentUiModel.marketDetails
                    val baseCoin = marketDetails?.baseMarketCoins?.baseCoin?.symbol
                    val quoteCoin = marketDetails?.baseMarketCoins?.quoteCoin?.symbol
                    // Balance and amounts are parsed at seven decimals, so comparisons use at most
                    // seven fractional digits.
                    val balance = ConversionUtil.parseBigDecimal(currentUiModel.userBalance, 7, false)
                    val priceReductionAmount = currentUiModel.priceReductionAmount
                    val buyRatio = currentUiModel.buyRatio
                    val profitPercent = currentUiModel.profitPercent
                    val investmentAmount = currentUiModel.investmentAmount
                    val stopLoss = currentUiModel.optionalStopLoss
                    val minInvestmentAmount =
                        currentUiModel.minInvestmentAmount?.let { ConversionUtil.parseBigDecimal(it, 7, false) }
                            ?: BigDecimal.ZERO

                    // Collects every validation error before the state is published
                    var validatedModel: CreateMartingaleUiModel? = currentState().uiModel
                    var hasError = false
                    if (currentUiModel.optionalEnterPriceEnabled && enterPrice.isEmpty()) {
                        validatedModel = validatedModel?.copy(
                            optionalEnterPriceInfoType = InfoType.Error(
                                UiText.StringResource(R.string.error_martingale_please_enter_entry_price)
                            )
                        )
                        hasError = true
                    }
                    if (ConversionUtil.parseBigDecimal(investmentAmount, 7, false) > balance) {
                        val minAmountText = minInvestmentAmount.toPlainString()?.formatWithGrouping()
                        validatedModel = validatedModel?.copy(
                            investmentAmountInfoType = InfoType.Error(
                                UiText.StringResource(R.string.bots_max_investment_amount_error, minAmountText)
                            )
                        )
                        hasError = true
                    }
                    if (stopLossEnabled && currentUiModel.optionalStopLoss.isEmpty()) {
                        validatedModel = validatedModel?.copy(
                            optionalStopLossInfoType = InfoType.Error(
                                UiText.StringResource(R.string.error_martingale_please_enter_stop_loss_amount)
                            )
                        )
                        hasError = true
                    }
                    // The range ends are inclusive, so 2 and 10 buy levels are both accepted.
                    if (BigDecimal(ConversionUtil.parseDouble(buyLevels)) !in BigDecimal(2)..BigDecimal(10)) {
                        validatedModel = validatedModel?.copy(
                            buyLevelsInfoType = InfoType.Error(
                                UiText.StringResource(R.string.error_martingle_stepCountShouldBeBetween2and10)
                            )
                        )
                        hasError = true
                    }
                    // BigDecimal(0.1) is built from a double, so the lower bound is the binary
                    // value just above 0.1. The comparison is still made this way against the
                    // parsed input.
                    if (BigDecimal(ConversionUtil.parseDouble(priceReductionAmount)) !in BigDecimal(0.1)..BigDecimal(99)) {
                        validatedModel = validatedModel?.copy(
                            priceReductionInfoType = InfoType.Error(
                                UiText.StringResource(R.string.error_martingle_priceReductionRange)
                            )
                        )
                        hasError = true
                    }
                    if (BigDecimal(ConversionUtil.parseDouble(buyRatio)) !in BigDecimal(1)..BigDecimal(2)) {
                        validatedModel = validatedModel?.copy(
                            buyRatioInfoType = InfoType.Error(
                                UiText.StringResource(R.string.error_martingle_BuyRatioRange)
                            )
                        )
                        hasError = true
                    }
                    if (BigDecimal(ConversionUtil.parseDouble(profitPercent)) !in BigDecimal(0.1)..BigDecimal(10000)) {
                        validatedModel = validatedModel?.copy(
                            profitPercentInfoType = InfoType.Error(
                                UiText.StringResource(R.string.error_martingle_profitThresholdPercentRange)
                            )
                        )
                        hasError = true
                    }
                    // A repeat count below one is an error only when infinity is off. With
                    // infinity on, the field is empty and is ignored.
                    if (ConversionUtil.parseBigDecimal(repeatCount, 7, false).isLessThan(BigDecimal.ONE) &&
                        !repeatCountIsInfinity
                    ) {
                        validatedModel = validatedModel?.copy(
                            repeatCountInfoType = InfoType.Error(
                                UiText.StringResource(R.string.error_martingle_repeat_count_min)
                            )
                        )
                        hasError = true
                    }
                    // The minimum investment defaults to ZERO when it is not yet known, so this
                    // check cannot fail before the minimum arrives.
                    if (minInvestmentAmount > BigDecimal(ConversionUtil.parseDouble(investmentAmount))) {
                        validatedModel = validatedModel?.copy(
                            investmentAmountInfoType = InfoType.Error(
                                UiText.StringResource(
                                    R.string.min_investment_error,
                                    minInvestmentAmount.toPlainString(),
                                    currentUiModel.quoteCoinCode
                                )
                            )
                        )
                        hasError = true
                    }
                    if (balance < BigDecimal(ConversionUtil.parseDouble(investmentAmount))) {
                        validatedModel = validatedModel?.copy(
                            investmentAmountInfoType = InfoType.Error(
                                UiText.StringResource(R.string.bots_max_investment_amount_error)
                            )
                        )
                        hasError = true
                    }
                    // The validated model is published even when there are no errors. This clears
                    // nothing but keeps every field's error state in step with the latest check.
                    setState(StickyState.Success(validatedModel))
                    // The request is sent only when every check above has passed. Otherwise the
                    // user sees all the field errors at once.
                    if (!hasError) {
                        // buyLevels has already passed the 2 to 10 range check, so this is
                        // normally non-null. It stays null only for text the parser accepts but
                        // Int parsing rejects, such as "3.0".
                        val buyLevelsCount = buyLevels.toIntOrNull()
                        // A blank or non-positive entry price is sent as null, so the bot is
                        // created without one.
                        val entryPrice = if (ConversionUtil.parseDouble(enterPrice) > 0.0) enterPrice else null
                        // Without the optional stop loss, NOT_SET is sent regardless of the type
                        // selected earlier.
                        val stopLossType =
                            (if (stopLossEnabled) currentUiModel.selectedStopLossType else BotLimitType.NOT_SET).value
                        // The filled flag compares against ZERO with BigDecimal equality, which
                        // also checks scale. The entryPrice above uses a double comparison against
                        // zero instead.
                        val entryPriceFilled =
                            (if (ConversionUtil.parseBigDecimal(enterPrice, 7, false) != BigDecimal.ZERO)
                                EntryPriceFilled.ENTERED else EntryPriceFilled.NOT_ENTERED).value
                        // An infinite repeat count is sent as "0". The field itself is cleared
                        // whenever infinity is toggled, so the flag decides the value here.
                        val repeatCountValue = if (repeatCountIsInfinity) "0" else repeatCount
                        createMartingaleBotUseCase(
                            CreateMartingaleBotRequest(
                                investmentAmount,
                                baseCoin,
                                entryPrice,
                                entryPriceFilled,
                                buyLevelsCount,
                                stopLossType,
                                stopLoss,
                                priceReductionAmount,
                                profitPercent,
                                buyRatio,
                                quoteCoin,
                                null,
                                repeatCountValue
                            )
                        ).collectPager(
                            action = action,
                            loadingState = { StickyState.Loading(validatedModel) },
                            showLoading = false,
                            errorState = { StickyState.Success(validatedModel) },
                            onComplete = { handleBotCreated() },
                            onError = { error ->
                                handleCreateBotError(error, currentUiModel)
                            })
                    }
                }
            }

            is CreateMartingaleUiAction.CreateCopyBot -> {
                handleCreateCopyBot(
                    this,
                    action,
                    createMartingaleBotUseCase
                )
            }


            // Only the dialog flag changes, and the rest of the form stays as it was.
            CreateMartingaleUiAction.DismissSuccessfullyBotCreatedDialog -> {
                val currentState = currentState().uiModel
                val updatedState = currentState?.copy(showSuccessDialog = false)
                setState(StickyState.Success(updatedState))
            }

            is CreateMartingaleUiAction.OnSliderValueChanged -> {
                val newVal = action.value
                val sliderDecimal = ConversionUtil.toBigDecimal(newVal)

                val balance =
                    ConversionUtil.parseBigDecimal(currentState().uiModel?.userBalance, 7, false)
                val decimalScale = ConversionUtil.parseIntSafe(
                    currentState().uiModel
                        ?.marketDetails
                        ?.baseMarketCoins
                        ?.quoteCoinDecimal
                )
                // The slider value is a percentage, so the amount is balance × value / 100. For
                // example, a balance of 250 at 50 gives 125, written at the quote coin's decimal
                // scale.
                val investmentValueBigDecimal = balance * sliderDecimal

                // Rounding DOWN keeps the amount from exceeding the balance. For example, 33.333…
                // becomes 33.33 at scale 2, never 33.34.
                val percentageWithDivisionToApply =
                    investmentValueBigDecimal.divideSafelyWithDefaults(
                        divisor = BigDecimal(100),
                        decimalScale
                    )
                        .setScale(decimalScale, RoundingMode.DOWN)
                        .toPlainString()
                // An amount that rounds down to zero, such as 0.4% of a balance of 1 at two
                // decimals, is shown as an empty field rather than "0.00".
                val investmentAmount = percentageWithDivisionToApply.let {
                    if (it.toBigDecimalOrNull()?.compareTo(BigDecimal.ZERO) == 0) {
                        ""
                    } else {
                        percentageWithDivisionToApply
                    }
                }

                // Moving the slider clears any investment amount error, because the amount is
                // replaced by a fresh value.
                val updatedState = currentState().uiModel?.copy(
                    investmentAmount = investmentAmount,
                    investmentAmountInfoType = null,
                    sliderValue = newVal,
                )
                if (updatedState != null) setState(StickyState.Success(updatedState))
            }

            is CreateMartingaleUiAction.ChangedLimitType -> {
                val limitType =
                    currentState().uiModel?.copy(selectedStopLossType = action.value)
                setState(StickyState.Success(limitType))
            }

            // showAdvancedConfiguration must be non-null here. A null value throws when this
            // toggle is used.
            CreateMartingaleUiAction.ToggleAdvancedConfiguration -> {
                val uiModel = currentState().uiModel
                val currentState = currentState().uiModel?.let {
                    uiModel?.copy(
                        showAdvancedConfiguration = !it.showAdvancedConfiguration!!
                    )
                }
                setState(StickyState.Success(currentState))
            }

            is CreateMartingaleUiAction.OnEnteredBuyLevels -> {
                handleOnEnteredBuyLevels(this, action)
            }

            is CreateMartingaleUiAction.OnEnteredBuyRatio -> {
            handleOnEnteredBuyRatio(this, action)

            }

            is CreateMartingaleUiAction.OnEnteredEnterPrice -> {
                handleOnEnteredEnterPrice(this, action)
            }

            is CreateMartingaleUiAction.OnChangeInvestmentAmount -> {
                handleOnEnteredInvestmentAmount(this, action)
            }

            is CreateMartingaleUiAction.OnEnteredPriceReductionAmount -> {
                handleOnEnteredPriceReductionAmount(this, action)

            }

            is CreateMartingaleUiAction.OnEnteredProfitPercent -> {
                handleOnEnteredProfitPercent(this, action)
            }

            is CreateMartingaleUiAction.OnChangeRepeatCount -> {
                handleOnChangedRepeatCount(this, action)
            }

            // Flipping infinity clears the typed repeat count and its error, so the two inputs
            // never hold values at the same time.
            CreateMartingaleUiAction.OnChangeRepeatCountInfinityValue -> {
                currentState().uiModel?.let {
                    val newValue = it.copy(
                        repeatCount = "",
                        repeatCountIsInfinity = !it.repeatCountIsInfinity,
                        repeatCountInfoType = null
                    )
                    updateModel(newValue)
                }

            }

            is CreateMartingaleUiAction.OnEnteredStopLoss -> {
               handleOnEnteredStopLoss(this, action)
            }

            CreateMartingaleUiAction.OnLoginClicked -> {
                setState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
            }

            is CreateMartingaleUiAction.DepositNetworkSelected -> {
                handleDepositNetworkSelected(this, action, depositWithdrawUtil)
            }

            // Order matters: login is checked first, then fiat markets go to cash deposit, and
            // every other market opens the network chooser.
            CreateMartingaleUiAction.OnDepositClicked -> {
                currentState().uiModel?.let { currentUiModel ->
                    if (!currentUiModel.userIsLoggedIn) {
                        setState(
                            LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile)
                        )
                        return
                    }
                    // Only an explicit true from isFiatMarket counts. Missing market details fall
                    // through to the network chooser.
                    if (currentUiModel.marketDetails?.isFiatMarket() == true) {
                        dispatch(CreateMartingaleUiAction.DepositCash)
                        return
                    }

                    dispatch(CreateMartingaleUiAction.NavigateToNetworkChooserSheet)
                }
            }

            CreateMartingaleUiAction.DepositCash -> {
                val route = NavRoutes.Wallet.DepositScreenRoute(true, null)
                setState(LooseState.Navigation(route))
            }

            CreateMartingaleUiAction.SubscribeAssetsBalanceCoinEvents -> {
                handleSubscribeAssetsBalanceCoinEvents(
                    this,
                    proSocketManager
                )
            }

            is CreateMartingaleUiAction.SubscribeToNewMarketUpdates -> {
                handleSubscribeToNewMarketUpdates(
                    this,
                    action,
                    proSocketManager
                )
            }

            CreateMartingaleUiAction.UnsubscribeSocket -> {
                handleUnsubscribeSocket(this, proSocketManager)
            }

            is CreateMartingaleUiAction.QuoteCoinBalanceChanged -> {
                handleQuoteCoinBalanceChanged(
                    this,
                    action
                )
            }

            is CreateMartingaleUiAction.MarketDetailsChanged -> {
                handleMarketDetailsChanged(
                    this, action
                )
            }

            CreateMartingaleUiAction.ChangeStateFromCopyToCreate -> {
                applyCopyStateToCreate(this)
            }

            is CreateMartingaleUiAction.GetProfitableBotDetails -> {
               val profitableBotId = action.profitableBotId
                getProfitableBotDetailsUseCase.getMartingaleProfitableBotDetails(profitableBotId, null).collectPager(
                    action = action,
                    onSuccess = { pb ->
                        handleBotDetailsResult(this, pb)
                    },
                    onError = { pb ->
                        handleBotDetailsResult(pb, profitableBotId)
                    }
                )
            }

            is CreateMartingaleUiAction.ChangeSelectedMarket -> {
                // Switching markets rebuilds the model from defaults and carries over only login
                // and rating status, so no input from the old market survives.
                val userIsLoggedIn = currentState().uiModel?.userIsLoggedIn ?: false
                val ratingIsEnabled = currentState().uiModel?.ratingIsEnable ?: false
                updateModel(
                    CreateMartingaleUiModel(
                        userIsLoggedIn = userIsLoggedIn,
                        ratingIsEnable = ratingIsEnabled
                    )
                )
                val baseCoin = action.baseCoinSymbol
                val quoteCoin = action.quoteCoinSymbol
                // The new market is loaded through the same path as the initial load, which also
                // rechecks the risk warning.
                dispatch(CreateMartingaleUiAction.LoadCoinInfo(baseCoin, quoteCoin))
            }

            CreateMartingaleUiAction.GetActiveRatingBots -> {
                handleGetActiveRatingBots(
                    this,
                    getActiveRatingStrategiesUseCase
                )
            }

            is CreateMartingaleUiAction.CheckCoinRiskWarning -> {
                collectCoinRiskWarning(
                    viewModel = this,
                    pagerActionSupplier = { dispatch(it) },
                    action = action,
                    getCoinRiskWarningUseCase = this.getCoinRiskWarningUseCase,
                    addUseCase = this.addHighRiskAlertItemUseCase,
                    hasUseCase = this.hasHighRiskAlertItemUseCase
                )
            }

            // Cancelling also forgets the job, so a later check starts a fresh one rather than
            // seeing a stale reference.
            CreateMartingaleUiAction.CancelGetCoinRiskWarning -> {
                riskWarningJob?.cancel()
                riskWarningJob = null
            }

            is CreateMartingaleUiAction.SetLifecycleState -> {
                // This records whether the screen is active. The view model only stores the flag
                // here.
                isInForeground = action.isActive
            }

            CreateMartingaleUiAction.NavigateToNetworkChooserSheet -> {
                currentState().uiModel?.let { currentUiModel ->
                    val coinSymbol = currentUiModel.quoteCoinSymbol
                    val coinCode = currentUiModel.quoteCoinCode
                    val coinId = currentUiModel.marketDetails?.baseMarketCoins?.quoteCoin?.id
                    // The network chooser opens on the deposit side for the quote coin of the
                    // current market.
                    val dInSide = TransactionSide.Deposit().value()
                    val route = NavRoutes.Wallet.NetworkChooserBottomSheetRoute(
                        selectedSymbol = coinSymbol,
                        selectedCoinCode = coinCode,
                        selectedSymbolId = coinId,
                        dinSide = dInSide
                    )
                    setState(
                        LooseState.Navigation(route)
                    )
                }
            }
        }
    }
}
