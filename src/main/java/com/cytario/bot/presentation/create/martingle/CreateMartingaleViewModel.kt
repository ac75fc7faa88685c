/*
 * Drives the martingale bot creation screen: each CreateMartingaleUiAction arrives in
 * handleAction, which runs use-case flows through collectFlow and writes the results into
 * CreateMartingaleUiModel. Startup is a chain of dispatches. CheckUserLoggedIn leads to rating
 * bots, balance sockets, and then either a copied bot's details or LoadCoinInfo. LoadCoinInfo in
 * turn subscribes to the market, reads the balance and checks the coin's risk warning. Field
 * edits, socket updates and copy handling are delegated to handler functions imported from the
 * actionHandlers package. CreateBot validates every input at once before it sends the request. The
 * public fields riskWarningJob and isInForeground are changed here only through their own actions.
 */
package com.cytario.bot.presentation.create.martingle

import com.cytario.bot.presentation.create.martingle.actionHandlers.applyCopyStateToCreate
import com.cytario.bot.presentation.create.martingle.actionHandlers.collectCoinRiskWarning
import com.cytario.bot.presentation.create.martingle.actionHandlers.handleCalculateMinAmount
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
import com.cytario.core.ui.component.ViewState
import com.cytario.bot.presentation.create.martingle.actionHandlers.handleCollectSocketUpdates
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.entity.user.UserInfo
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.pro.markets.domain.usecase.GetMarketDetailsUseCase
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.key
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
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isLessThan
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Job

/**
 * One shared default instance serves both as the initial loading state and as the base for the
 * form reset after a bot is created. Sharing it works because every change goes through copy.
 */
val defaultUiModel = CreateMartingaleUiModel()

/**
 * Built by Hilt with all use cases injected, and starts in StickyState.Loading around the default
 * model.
 */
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
    // Cancelled and cleared by CancelGetCoinRiskWarning. Null means there is nothing to cancel.
    var riskWarningJob: Job? = null
    // Starts false and is set only by SetLifecycleState.
    var isInForeground = false
    init {
        // Runs once at construction, before any action has been dispatched, with the
        // minimum-investment use case.
        handleCalculateMinAmount(getMinInvestmentAmountUseCase)
    }

    /**
     * Socket subscriptions are released when the view model is cleared, by calling the handler
     * directly, as the cleared scope would never run a dispatched action.
     */
    override fun onCleared() {
        handleUnsubscribeSocket(proSocketManager)
    }

    // Each branch handles one action. Many branches dispatch follow-up actions instead of doing
    // the work inline, so the order of a chain such as login, market, balance is set by these
    // dispatch calls.
    override fun handleAction(action: CreateMartingaleUiAction) {
        when (action) {
            is CreateMartingaleUiAction.CheckUserLoggedIn -> {
                // If the user-info flow fails, only the login flag is cleared. None of the
                // follow-up actions are dispatched, so in that case no market or rating data is
                // requested from this branch.
                collectFlow(
                    getUserInfoUseCase(),
                    action = action,
                    showLoading = false,
                    onError = { updateModel { it?.copy(userIsLoggedIn = false) } },
                    onSuccess = { result ->
                        val loggedIn = (result.data as? UserInfo)?.isLoggedIn == true
                        updateModel { it?.copy(userIsLoggedIn = loggedIn, profitableBotId = action.profitableBotId) }
                        dispatch(CreateMartingaleUiAction.GetActiveRatingBots)
                        // Balance events are subscribed only for a logged-in user.
                        if (loggedIn) {
                            dispatch(CreateMartingaleUiAction.SubscribeAssetsBalanceCoinEvents)
                            // Called directly rather than dispatched, so socket collection starts
                            // in the same step as the balance subscription.
                            handleCollectSocketUpdates(proSocketManager)
                        }
                        // A profitable bot id means the form is copied from that bot. Otherwise
                        // coin info loads for the current pair.
                        val model = currentState().uiModel
                        if (action.profitableBotId != null) dispatch(CreateMartingaleUiAction.GetProfitableBotDetails(action.profitableBotId))
                        else dispatch(CreateMartingaleUiAction.LoadCoinInfo(model?.baseCoinSymbol ?: "USDT", model?.quoteCoinSymbol ?: "IRT"))
                    })
            }

            is CreateMartingaleUiAction.LoadCoinInfo -> {
                // Symbols come from the action, not the model. After ChangeSelectedMarket, the
                // model still holds the default pair until this success callback writes the new
                // one.
                val baseCoin = action.baseCoinSymbol
                val quoteCoin = action.quoteCoinSymbol
                collectFlow(
                    getMarketDetailsUseCase(baseCoin, quoteCoin),
                    action = action,
                    onSuccess = { result ->
                        val previous = currentState().uiModel
                        val marketDetails = result.data as MarketDetails
                        updateModel { it?.copy(baseCoinSymbol = baseCoin, quoteCoinSymbol = quoteCoin, marketDetails = marketDetails) }
                        // The socket follows the loaded market; the balance is read for a logged-in user.
                        dispatch(
                            CreateMartingaleUiAction.SubscribeToNewMarketUpdates(
                                previous?.marketDetails?.market?.baseCoin?.symbol, previous?.marketDetails?.market?.quoteCoin?.symbol, baseCoin, quoteCoin
                            )
                        )
                        if (currentState().uiModel?.userIsLoggedIn == true) dispatch(CreateMartingaleUiAction.GetUserBalance)
                    },
                    onError = { error ->
                        setState(StickyState.Error(currentState().uiModel, error.message, null, action))
                    })
                // Dispatched outside the flow callbacks, so the risk check starts at once whether
                // or not market details load.
                dispatch(CreateMartingaleUiAction.CheckCoinRiskWarning(baseCoin, quoteCoin))
            }

            is CreateMartingaleUiAction.GetUserBalance -> {
                // This holds the quote coin of the market loaded last, because LoadCoinInfo writes
                // the symbols before it dispatches this action.
                val quoteCoin = currentState().uiModel?.quoteCoinSymbol ?: ""
                collectFlow(
                    getAssetDetailsUseCase(quoteCoin),
                    action = action,
                    showLoading = false,
                    onLoading = { updateModel { it?.copy(assetsViewState = ViewState.Loading) } },
                    onSuccess = { result ->
                        val balance = (result.data as AssetDetails?)?.asset?.availableValue
                        updateModel { it?.copy(userBalance = balance, assetsViewState = ViewState.Content) }
                    },
                    onError = { updateModel { it?.copy(assetsViewState = ViewState.Content) } })
            }

            // Each toggle clears the typed price and its error, so re-enabling the field starts it
            // empty.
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

            // Turning the stop loss on or off also resets its type to PRICE, besides clearing the
            // text and its error.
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
                // A logged-out user is sent to the authentication route and the branch returns
                // before any validation runs.
                currentState().uiModel?.let { currentUiModel ->
                    val repeatCount = currentUiModel.repeatCount
                    val enterPrice = currentUiModel.optionalEnterPrice
                    val repeatCountIsInfinity = currentUiModel.repeatCountIsInfinity
                    val stopLossEnabled = currentUiModel.optionalStopLossEnabled
                    if (!currentUiModel.userIsLoggedIn) {
                        setState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
                        return
                    }
                    val buyLevels = currentUiModel.buySteps
                    val marketDetails = currentUiModel.marketDetails
                    val baseCoin = marketDetails?.market?.baseCoin?.symbol
                    val quoteCoin = marketDetails?.market?.quoteCoin?.symbol
                    // The balance is parsed from the stored text. The balance checks below compare
                    // against this value.
                    val balance = ConversionUtil.parseBigDecimal(currentUiModel.userBalance, 7, false)
                    val priceReductionAmount = currentUiModel.priceReductionForEachBuyPercent
                    val buyRatio = currentUiModel.eachStepBuyRatio
                    val profitPercent = currentUiModel.profitThresholdPercentage
                    val investmentAmount = currentUiModel.investmentAmount
                    val stopLoss = currentUiModel.optionalStopLoss
                    // When no minimum has been loaded yet, it falls back to zero and the minimum
                    // check always passes.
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
                    // The balance figure shown in this message is the plain string of the parsed
                    // balance, with grouping applied.
                    if (ConversionUtil.parseBigDecimal(investmentAmount, 7, false) > balance) {
                        val balanceText = balance.toPlainString()?.formatWithGrouping()
                        validatedModel = validatedModel?.copy(
                            investmentAmountInfoType = InfoType.Error(
                                UiText.StringResource(R.string.bots_max_investment_amount_error, balanceText)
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
                    // The bounds are inclusive ranges on BigDecimal: "2" and "10" pass, while "1"
                    // and "11" set the step error.
                    if (BigDecimal(ConversionUtil.parseDoubleSafe(buyLevels)) !in BigDecimal(2)..BigDecimal(10)) {
                        validatedModel = validatedModel?.copy(
                            buyStepsInfoType = InfoType.Error(
                                UiText.StringResource(R.string.error_martingle_stepCountShouldBeBetween2and10)
                            )
                        )
                        hasError = true
                    }
                    // The inclusive range covers 0.1 through 99. For example, "99" passes and
                    // "99.5" fails.
                    if (BigDecimal(ConversionUtil.parseDoubleSafe(priceReductionAmount)) !in BigDecimal(0.1)..BigDecimal(99)) {
                        validatedModel = validatedModel?.copy(
                            priceReductionForEachBuyPercentInfoType = InfoType.Error(
                                UiText.StringResource(R.string.error_martingle_priceReductionRange)
                            )
                        )
                        hasError = true
                    }
                    // The buy ratio must lie between 1 and 2 inclusive. For example, "1.5" passes
                    // and "2.01" fails.
                    if (BigDecimal(ConversionUtil.parseDoubleSafe(buyRatio)) !in BigDecimal(1)..BigDecimal(2)) {
                        validatedModel = validatedModel?.copy(
                            eachStepBuyRatioInfoType = InfoType.Error(
                                UiText.StringResource(R.string.error_martingle_BuyRatioRange)
                            )
                        )
                        hasError = true
                    }
                    // Profit percent must lie between 0.1 and 10000 inclusive.
                    if (BigDecimal(ConversionUtil.parseDoubleSafe(profitPercent)) !in BigDecimal(0.1)..BigDecimal(10000)) {
                        validatedModel = validatedModel?.copy(
                            profitThresholdPercentageInfoType = InfoType.Error(
                                UiText.StringResource(R.string.error_martingle_profitThresholdPercentRange)
                            )
                        )
                        hasError = true
                    }
                    // Checked only when the repeat count is finite. A finite count of "0", or any
                    // value below one, sets the error.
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
                    // Compared against the amount parsed through a double, unlike the first
                    // balance check, which parses it as a BigDecimal directly.
                    if (minInvestmentAmount > BigDecimal(ConversionUtil.parseDoubleSafe(investmentAmount))) {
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
                    if (balance < BigDecimal(ConversionUtil.parseDoubleSafe(investmentAmount))) {
                        validatedModel = validatedModel?.copy(
                            investmentAmountInfoType = InfoType.Error(
                                UiText.StringResource(R.string.bots_max_investment_amount_error)
                            )
                        )
                        hasError = true
                    }
                    // Published whether or not a check failed, so the user sees every field error
                    // at once before the request is decided.
                    setState(StickyState.Success(validatedModel))
                    if (!hasError) {
                        // A step count that passed the range check but is not a whole number gives
                        // null here.
                        val buyLevelsCount = buyLevels.toIntOrNull()
                        // The entry price is sent only when it parses above zero. Otherwise null
                        // is sent even if the optional field is enabled.
                        val entryPrice = if (ConversionUtil.parseDoubleSafe(enterPrice) > 0.0) enterPrice else null
                        // A disabled stop loss is sent as NOT_SET, whatever type the user last
                        // picked.
                        val stopLossType =
                            (if (stopLossEnabled) currentUiModel.selectedStopLossType else BotLimitType.NOT_SET).key
                        // The filled flag tests the parsed price against zero by value (signum).
                        val entryPriceFilled =
                            (if (ConversionUtil.parseBigDecimal(enterPrice, 7, false).signum() != 0)
                                EntryPriceFilled.ENTERED else EntryPriceFilled.NOT_ENTERED).value
                        // An infinite repeat count is sent as "0". A finite count is sent as the
                        // raw text the user typed.
                        val repeatCountValue = if (repeatCountIsInfinity) "0" else repeatCount
                        // The request is built from positional arguments, so their order has to
                        // follow the constructor of CreateMartingaleBotRequest. While the request
                        // runs, only the create button shows loading. On success the form is
                        // rebuilt from defaults, keeping the market, balance and symbols, so every
                        // typed field and the profitable bot id are dropped.
                        collectFlow(createMartingaleBotUseCase.createMartingaleBot(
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
                                currentUiModel.profitableBotId?.toLongOrNull(),
                                repeatCountValue
                            )
                        ),
                            action = action,
                            showLoading = false,
                            onLoading = { updateModel { it?.copy(createButtonState = ViewState.Loading) } },
                            // A created bot resets the form on the same market and shows the
                            // created dialog; a refused one shows the server's message.
                            onSuccess = {
                                setState(StickyState.Success(defaultUiModel.copy(
                                    userIsLoggedIn = true,
                                    baseCoinSymbol = currentUiModel.baseCoinSymbol,
                                    quoteCoinSymbol = currentUiModel.quoteCoinSymbol,
                                    marketDetails = currentUiModel.marketDetails,
                                    userBalance = currentUiModel.userBalance,
                                    showBotSuccessfullyCreatedDialog = true,
                                )))
                            },
                            onError = { error ->
                                updateModel { it?.copy(createButtonState = ViewState.Content) }
                                setState(LooseState.ShowMessage(isError = true, message = error.message))
                            })
                    }
                }
            }

            // A copy is created through the create path, from the form filled with the copied
            // bot's values; the copied bot is named as its source.
            is CreateMartingaleUiAction.CreateCopyBot -> {
                // The id is read before applyCopyStateToCreate and written back after it, so the
                // request carries the source bot's id whatever that call does to the field.
                val sourceId = currentState().uiModel?.profitableBotId
                applyCopyStateToCreate()
                updateModel { it?.copy(profitableBotId = sourceId) }
                // Dispatched after the model update, so CreateBot validates the filled form and
                // sends it with the source id.
                dispatch(CreateMartingaleUiAction.CreateBot)
            }


            // Only the dialog flag changes. The reset form from the successful creation stays as
            // it is.
            CreateMartingaleUiAction.DismissSuccessfullyBotCreatedDialog -> {
                val currentState = currentState().uiModel
                val updatedState = currentState?.copy(showBotSuccessfullyCreatedDialog = false)
                setState(StickyState.Success(updatedState))
            }

            is CreateMartingaleUiAction.OnSliderValueChanged -> {
                // The slider value is turned into a BigDecimal through its decimal string, which
                // avoids the long binary expansion that BigDecimal(Float) would give.
                val newVal = action.value
                val sliderDecimal = BigDecimal(newVal.toString())

                val balance =
                    ConversionUtil.parseBigDecimal(currentState().uiModel?.userBalance, 7, false)
                val decimalScale = ConversionUtil.parseIntSafe(
                    currentState().uiModel
                        ?.marketDetails
                        ?.market
                        ?.quoteCoinDecimal
                )
                // The slider is a percentage of the balance. For example, a balance of 1500000 at
                // slider 25 gives 37500000, and dividing by 100 at 2 decimals gives "375000.00".
                val investmentValueBigDecimal = balance * sliderDecimal

                // The result is truncated toward zero to the quote coin's decimal count, so the
                // amount never rounds up past the balance share.
                val percentageWithDivisionToApply =
                    investmentValueBigDecimal.divideSafely(
                        BigDecimal(100),
                        decimalScale
                    )
                        .setScale(decimalScale, RoundingMode.DOWN)
                        .toPlainString()
                val investmentAmount = percentageWithDivisionToApply.let {
                    // compareTo is used instead of equals, so "0.00" also counts as zero and
                    // clears the field rather than showing zeros.
                    if (it.toBigDecimalOrNull()?.compareTo(BigDecimal.ZERO) == 0) {
                        ""
                    } else {
                        percentageWithDivisionToApply
                    }
                }

                // Moving the slider clears any investment error, since the amount is replaced
                // outright.
                val updatedState = currentState().uiModel?.copy(
                    investmentAmount = investmentAmount,
                    investmentAmountInfoType = null,
                    sliderValue = newVal,
                )
                // Nothing is published when there is no model yet.
                if (updatedState != null) setState(StickyState.Success(updatedState))
            }

            is CreateMartingaleUiAction.ChangedLimitType -> {
                // Only the selected type changes. The stop-loss text and its error are kept.
                val limitType =
                    currentState().uiModel?.copy(selectedStopLossType = action.value)
                setState(StickyState.Success(limitType))
            }

            CreateMartingaleUiAction.ToggleAdvancedConfiguration -> {
                val uiModel = currentState().uiModel
                // Flips the advanced-section flag on the current model.
                val currentState = currentState().uiModel?.let {
                    uiModel?.copy(
                        showAdvancedConfiguration = !it.showAdvancedConfiguration
                    )
                }
                setState(StickyState.Success(currentState))
            }

            is CreateMartingaleUiAction.OnEnteredBuyLevels -> {
                // Each field edit from here on is handled by its own imported handler, which
                // receives the action.
                handleOnEnteredBuyLevels(action)
            }

            is CreateMartingaleUiAction.OnEnteredBuyRatio -> {
            handleOnEnteredBuyRatio(action)

            }

            is CreateMartingaleUiAction.OnEnteredEnterPrice -> {
                handleOnEnteredEnterPrice(action)
            }

            is CreateMartingaleUiAction.OnChangeInvestmentAmount -> {
                handleOnEnteredInvestmentAmount(action)
            }

            is CreateMartingaleUiAction.OnEnteredPriceReductionAmount -> {
                handleOnEnteredPriceReductionAmount(action)

            }

            is CreateMartingaleUiAction.OnEnteredProfitPercent -> {
                handleOnEnteredProfitPercent(action)
            }

            is CreateMartingaleUiAction.OnChangeRepeatCount -> {
                handleOnChangedRepeatCount(action)
            }

            // Switching between infinite and finite clears the typed count and its error, so a
            // finite count always starts empty.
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
               handleOnEnteredStopLoss(action)
            }

            // Sends the user to the same authentication route used by CreateBot and the deposit
            // gate.
            CreateMartingaleUiAction.OnLoginClicked -> {
                setState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
            }

            is CreateMartingaleUiAction.DepositNetworkSelected -> {
                handleDepositNetworkSelected(action, depositWithdrawUtil)
            }

            CreateMartingaleUiAction.OnDepositClicked -> {
                // Deposit goes through three steps: a logged-out user goes to authentication, an
                // IRT market goes to the cash deposit, and any other market opens the network
                // chooser.
                currentState().uiModel?.let { currentUiModel ->
                    if (!currentUiModel.userIsLoggedIn) {
                        setState(
                            LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile)
                        )
                        return
                    }
                    if (currentUiModel.marketDetails?.market?.isIrtMarket == true) {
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
                // Reached from CheckUserLoggedIn only when the user is logged in.
                handleSubscribeAssetsBalanceCoinEvents(proSocketManager)
            }

            is CreateMartingaleUiAction.SubscribeToNewMarketUpdates -> {
                // The action carries both the previous and the new pair, as built in LoadCoinInfo.
                handleSubscribeToNewMarketUpdates(action, proSocketManager)
            }

            CreateMartingaleUiAction.UnsubscribeSocket -> {
                // Does the same as onCleared, but as an action the screen can dispatch itself.
                handleUnsubscribeSocket(proSocketManager)
            }

            is CreateMartingaleUiAction.QuoteCoinBalanceChanged -> {
                handleQuoteCoinBalanceChanged(action)
            }

            is CreateMartingaleUiAction.MarketDetailsChanged -> {
                handleMarketDetailsChanged(action)
            }

            CreateMartingaleUiAction.ChangeStateFromCopyToCreate -> {
                // Switches from copy to create through the same handler that CreateCopyBot runs
                // before it creates the bot.
                applyCopyStateToCreate()
            }

            is CreateMartingaleUiAction.GetProfitableBotDetails -> {
               val profitableBotId = action.profitableBotId
                // On success the copied bot's id and details are stored first, and then its market
                // is loaded through LoadCoinInfo, falling back to the default pair when the
                // details are null.
                collectFlow(
                    getProfitableBotDetailsUseCase.getMartingaleProfitableBotDetails(profitableBotId, null),
                    action = action,
                    onSuccess = { pb ->
                        val details = pb.data as ProfitableBotDetails<*>?
                        updateModel { it?.copy(profitableBotId = profitableBotId, profitableBotDetails = details) }
                        // The copied bot's market is loaded as the form's.
                        dispatch(CreateMartingaleUiAction.LoadCoinInfo(details?.baseCoinSymbol ?: "USDT", details?.quoteCoinSymbol ?: "IRT"))
                    }
                )
            }

            is CreateMartingaleUiAction.ChangeSelectedMarket -> {
                // Switching markets rebuilds the model from defaults and carries over login and
                // rating status, plus the old market details until the new ones load, so no input
                // from the old market survives.
                val userIsLoggedIn = currentState().uiModel?.userIsLoggedIn ?: false
                val ratingIsEnabled = currentState().uiModel?.ratingIsEnable ?: false
                updateModel(
                    CreateMartingaleUiModel(
                        userIsLoggedIn = userIsLoggedIn,
                        ratingIsEnable = ratingIsEnabled,
                        marketDetails = currentState().uiModel?.marketDetails
                    )
                )
                val baseCoin = action.baseCoinSymbol
                val quoteCoin = action.quoteCoinSymbol
                // LoadCoinInfo then writes the new symbols and market details over those carried
                // from the old market.
                dispatch(CreateMartingaleUiAction.LoadCoinInfo(baseCoin, quoteCoin))
            }

            CreateMartingaleUiAction.GetActiveRatingBots -> {
                // Dispatched by CheckUserLoggedIn on every successful user-info result, whether or
                // not the user is logged in.
                handleGetActiveRatingBots(getActiveRatingStrategiesUseCase)
            }

            is CreateMartingaleUiAction.CheckCoinRiskWarning -> {
                // The handler receives all three risk use cases: one fetches the warning, and the
                // other two check and record the high-risk alert item.
                collectCoinRiskWarning(
                    action = action,
                    getCoinRiskWarningUseCase = this.getCoinRiskWarningUseCase,
                    addHighRiskAlertItemUseCase = this.addHighRiskAlertItemUseCase,
                    hasHighRiskAlertItemUseCase = this.hasHighRiskAlertItemUseCase
                )
            }

            CreateMartingaleUiAction.CancelGetCoinRiskWarning -> {
                // The reference is cleared after cancelling, so a repeated cancel does nothing.
                riskWarningJob?.cancel()
                riskWarningJob = null
            }

            is CreateMartingaleUiAction.SetLifecycleState -> {
                // Stores the foreground flag from the action. No branch shown here reads it.
                isInForeground = action.isActive
            }

            CreateMartingaleUiAction.NavigateToNetworkChooserSheet -> {
                // The chooser gets the quote coin's symbol and, as faName, the coin name held in
                // quoteCoinCode.
                currentState().uiModel?.let { currentUiModel ->
                    val route = NavRoutes.Wallet.NetworkChooserBottomSheetRoute(
                        symbol = currentUiModel.quoteCoinSymbol,
                        faName = currentUiModel.quoteCoinCode,
                    )
                    setState(
                        LooseState.Navigation(route)
                    )
                }
            }
        }
    }
}
