/*
 * Drives the screen that sets up an infinity grid trading bot by turning each
 * CreateInfinityGridBotUiAction into a new copy of CreateInfinityGridBotUiModel held in the base
 * view model's uiState. Choosing a pair rebuilds the model and loads the market details, after
 * which handleLoadCoinInfo continues the setup. Typed field values are parsed, checked against the
 * market price, the quote balance and fixed ranges, and stored together with their errors. Socket
 * pushes for the quote balance and the market come back in as actions. Creation, copying a ranked
 * bot, resets and socket work go to extension handlers that receive the use case they need, and a
 * coin risk check runs as one cancellable job gated by a lifecycle flag the screen sets.
 */
package com.cytario.bot.presentation.create.infinity_grid

import com.cytario.bot.presentation.create.infinity_grid.actionHandlers.handleCalculateMinAmount
import com.cytario.bot.presentation.create.infinity_grid.actionHandlers.changeStateFromCopyToCreate
import com.cytario.bot.presentation.create.infinity_grid.actionHandlers.handleLoadCoinInfo
import com.cytario.core.presentation.component.lite.dialog.coin_risk_warning.collectCheckForCoinRiskWarning
import com.cytario.core.ui.viewmodel.executeFlow
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.lite.core.domain.entity.CoinRiskWarningSection
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.core.ui.component.ViewState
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
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.parseBigDecimal
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Job

/**
 * Starts from initialState. Each branch of handleAction reads the current model from uiState and
 * writes back a changed copy, and the extension handlers are passed the use case they need from
 * this constructor.
 */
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
    initialState
) {

    /**
     * Holds the running coin risk check. CheckCoinRiskWarning cancels it before starting another,
     * and CancelGetCoinRiskWarning cancels it and drops it.
     */
    var riskWarningJob: Job? = null
    /**
     * Written only through SetLifecycleState. The risk check reads it through a lambda, so it sees
     * the value at the moment a warning would show, not the value at launch.
     */
    var isLifecycleActive: Boolean = false
    var job: Job = Job()
    /** The market pair whose details this screen has subscribed to, null before the first load. */
    var subscribedMarketPair: Pair<String, String>? = null

    /**
     * The minimum investment work starts as soon as the view model is built, before any coin has
     * been chosen.
     */
    init {
        handleCalculateMinAmount(getMinInvestmentAmountUseCase)
    }

    /**
     * Leaving the screen drops the socket subscriptions, so no market or balance pushes reach a
     * cleared view model.
     */
    override fun onCleared() {
        handleUnsubscribeSocket(proSocketManager)
    }

    //region Handle Action
    override fun handleAction(action: CreateInfinityGridBotUiAction) {
        // Each branch reads the model afresh from uiState. Branches that copy it do so only
        // through let or a null check, so they make no change while the model is null.
        when (action) {

            // Any answer marks the user logged in, an error logged out.
            is CreateInfinityGridBotUiAction.CheckUserLoggedIn -> executeFlow(
                executeBlockFlow = getUserInfoUseCase(),
                action = action,
                doOnSuccess = { _, _ ->
                    uiState.value.uiModel?.let { updateUiModel(it.copy(generalStates = it.generalStates.copy(isUserLoggedIn = true))) }
                    // A ranked bot's id (the copy) loads that bot into the form.
                    action.profitableBotId?.let { dispatch(CreateInfinityGridBotUiAction.GetProfitableBotDetails(it)) }
                },
                doOnError = { _, _ ->
                    uiState.value.uiModel?.let { updateUiModel(it.copy(generalStates = it.generalStates.copy(isUserLoggedIn = false))) }
                },
            )

            is CreateInfinityGridBotUiAction.SelectedCoinsChanged -> {
                // Only the login and rating flags survive a coin change, and missing flags fall
                // back to false. The fresh model drops the previous pair's inputs, errors, balance
                // and market data, so no check can mix two markets.
                val currentIsEnabledState = uiState.value.uiModel?.generalStates?.isUserLoggedIn ?: false
                val currentIsRatingEnabledState = uiState.value.uiModel?.generalStates?.ratingIsEnable ?: false
                val generalStates =
                    GeneralStates(isUserLoggedIn = currentIsEnabledState, ratingIsEnable = currentIsRatingEnabledState)
                val model = CreateInfinityGridBotUiModel(generalStates = generalStates)
                updateUiModel(model)
                // The load is dispatched after the reset, so its success callback copies into the
                // clean model rather than the old one.
                dispatch(
                    CreateInfinityGridBotUiAction.LoadCoinInfo(
                        baseCoinSymbol = action.baseCoinSymbol,
                        quoteCoinSymbol = action.quoteCoinSymbol
                    )
                )
            }

            is CreateInfinityGridBotUiAction.LoadCoinInfo -> {
                // The details arrive untyped and are cast to MarketDetails before they replace
                // marketInformation.
                executeFlow(
                    executeBlockFlow = getMarketDetailsUseCase(
                        action.baseCoinSymbol,
                        action.quoteCoinSymbol,
                    ),
                    action = action,
                    // The loaded market replaces the model's, then the socket, the balance and a
                    // copied bot's minimum investment follow it.
                    doOnSuccess = { details, _ ->
                        uiState.value.uiModel?.let { updateUiModel(it.copy(marketInformation = MarketInformation(details as MarketDetails))) }
                        handleLoadCoinInfo(this, getMinInvestmentAmountUseCase)
                    },
                )
                // The risk check is dispatched as soon as the load starts, outside doOnSuccess, so
                // it runs for the chosen pair whether or not the details load.
                dispatch(
                    CreateInfinityGridBotUiAction.CheckCoinRiskWarning(
                        baseCoin = action.baseCoinSymbol,
                        quoteCoin = action.quoteCoinSymbol,
                    )
                )
            }

            is CreateInfinityGridBotUiAction.GetUserBalance -> {

                // The balance asked for is the quote currency's, the coin the bot invests. With no
                // market loaded yet, the symbol is an empty string.
                val coinSymbol = uiState.value.uiModel?.marketInformation?.quoteCurrency.orEmpty()

                // showLoading is off here. Progress is tracked in assetsViewState instead, which
                // moves to Loading on start, Failed on error and Content on success.
                executeFlow(
                    executeBlockFlow = getAssetsUserDetailsUseCase(coinSymbol),
                    doOnStartLoading = { uiState.value.uiModel?.let { updateUiModel(it.copy(userAssets = it.userAssets.copy(assetsViewState = ViewState.Loading))) } },
                    action = action,
                    showLoading = false,
                    doOnError = { _, _ -> uiState.value.uiModel?.let { updateUiModel(it.copy(userAssets = it.userAssets.copy(assetsViewState = ViewState.Failed))) } },
                    doOnSuccess = { details, _ ->
                        // The quote coin's available balance is the most that can be invested.
                        uiState.value.uiModel?.let { updateUiModel(it.copy(userAssets = UserAssets((details as AssetDetails).asset?.availableValue, ViewState.Content))) }
                    },
                )
            }

            is CreateInfinityGridBotUiAction.ChangeEntryAmountLimit -> {
                // The entry price is stored as typed, with no check here. Its error is worked out
                // in ChangeMinAmountLimit against the lowest price, and ChangeLossLimitValue uses
                // it as the reference price.
                val model = uiState.value.uiModel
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
                val model = uiState.value.uiModel
                model?.let {
                    val eachGridProfit = action.eachGridProfit.parseBigDecimal()
                    // A zero value clears the error. Otherwise the percent must lie from 0.2 to 10
                    // inclusive: 0.2 and 10 pass, while 0.15 and 12 give the range error. The raw
                    // string is kept, so the field shows exactly what was typed.
                    val errorState = if (eachGridProfit.signum() == 0) null
                    else if (eachGridProfit > BigDecimal("10") || eachGridProfit < BigDecimal("0.2"))
                        InfoType.Error(UiText.StringResource(R.string.each_grid_profit_range_error))
                    else null
                    val spotGridBotModel = it.copy(
                        investmentAndAmountLimits = it.investmentAndAmountLimits.copy(
                            eachGridProfitPercent = action.eachGridProfit
                        ),
                        errorHandling = it.errorHandling.copy(
                            eachGridProfitError = errorState
                        )
                    )
                    updateState(StickyState.Success(spotGridBotModel))
                }
            }

            is CreateInfinityGridBotUiAction.ChangeInvestmentAmountString -> {
                // The typed amount is parsed once and reused for the percent and for both limit
                // checks.
                val amountBigDecimal = action.investmentAmountString.parseBigDecimal()

                val model = uiState.value.uiModel
                val investmentAndAmountLimits = model?.investmentAndAmountLimits

                // The balance string in userAssets is the upper bound. It stays null until
                // GetUserBalance or a socket push fills it.
                val initialQuoteAmount = model?.userAssets?.userBalance?.parseBigDecimal()

                // The stored minimum may be null. It is parsed again at each use below.
                val investmentMinAmount = investmentAndAmountLimits?.investmentMinAmount

                // The slider percent follows the typed amount: amount divided by balance, times
                // 100, capped at 100. With a balance of 200, an amount of 50 gives 25, and 300
                // gives 150, which is shown as 100. A zero balance gives 0 to avoid dividing by
                // zero, and so does a missing balance. Float math is used, so the percent is
                // approximate.
                val percent = initialQuoteAmount?.let { quoteAmount ->
                    if (quoteAmount.signum() == 0) {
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
                // An empty field carries no error. An amount above the balance gets the max error
                // with the balance grouped for display; a missing balance counts as zero here.
                // Otherwise, an amount below the minimum gets the min error with the minimum and
                // the quote coin's name. The balance check wins when both apply.
                if (action.investmentAmountString.isNotEmpty()) {
                    if (amountBigDecimal > (initialQuoteAmount ?: BigDecimal.ZERO)) {
                        error = InfoType.Error(
                            UiText.StringResource(
                                R.string.bots_max_investment_amount_error,
                                initialQuoteAmount?.toPlainString()?.formatWithGrouping()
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

                // Amount, percent and error are written in one copy, so the field, the slider and
                // the message stay in step.
                val spotGridBotModel = model?.copy(
                    investmentAndAmountLimits = model.investmentAndAmountLimits.copy(
                        investmentAmountString = action.investmentAmountString,
                        investmentPercentage = percent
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

                // The slider's Float percent is turned into a BigDecimal, so the amount below is
                // computed in decimal math.
                val percentBigDecimal = action.investmentPercentage.toBigDecimal()

                val model = uiState.value.uiModel

                val userQuoteBalance = model?.userAssets?.userBalance

                val userQuoteBalanceBigDecimal = userQuoteBalance.parseBigDecimal()

                // The quote coin's decimal places, taken from the market, set the scale of the
                // computed amount.
                val quoteDecimal = ConversionUtil.parseIntSafe(uiState.value.uiModel?.marketInformation?.marketDetails?.market?.quoteCoinDecimal)

                // The amount is balance times percent over 100, cut with RoundingMode.DOWN to
                // quoteDecimal places so rounding never adds to it. For example, a balance of
                // 1234.5678 at 25 percent with 2 decimals gives 308.64195, stored as 308.64. A
                // result equal to zero becomes an empty string, so the field is emptied rather
                // than showing zero.
                val amount =
                    ((userQuoteBalanceBigDecimal.multiply(percentBigDecimal)).divideSafely(
                        BigDecimal(100), quoteDecimal
                    )).setScale(quoteDecimal, RoundingMode.DOWN).toPlainString()
                        .let {
                            if (it.toBigDecimalOrNull()?.signum() == 0) "" else it
                        }

                // The model is read again before the copy. The investment error is cleared on this
                // path, and the amount is not compared with the minimum here.
                val currentModel = uiState.value.uiModel
                val spotGridBotModel = currentModel?.copy(
                    investmentAndAmountLimits = currentModel.investmentAndAmountLimits.copy(
                        investmentAmountString = amount,
                        investmentPercentage = action.investmentPercentage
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

                val model = uiState.value.uiModel

                if (model != null) {
                    // The lowest price, entry price and market price are all parsed here. The
                    // market price comes from the loaded market details.
                    val minAmountLimitDecimal = action.minAmountLimitString.parseBigDecimal()
                    val entryAmountStringDecimal = model.investmentAndAmountLimits.entryAmountString.parseBigDecimal()
                    val marketPriceStringDecimal = model.marketInformation.marketDetails?.market?.price.parseBigDecimal()

                    // The lowest price must be strictly below the market price. Zero or empty
                    // clears the error. Because the lower bound changed, the entry price error is
                    // worked out again here.
                    // Zero is compared by value in this form (mended): a parsed empty field is 0.0,
                    // which never equalled BigDecimal.ZERO, so an empty entry price showed an error.
                    val error: InfoType.Error? = if (minAmountLimitDecimal.signum() == 0 || minAmountLimitDecimal.isLessThan(marketPriceStringDecimal))
                        null
                    else InfoType.Error(UiText.StringResource(R.string.bots_spot_grid_min_amount_error))


                    // The entry price must be at least the lowest price. With a lowest price of
                    // 100, an entry of 90 gives the activation price error, while 100, 120 or an
                    // unset (zero) entry give none.
                    val errorEntryPriceString = if (entryAmountStringDecimal.signum() == 0 || entryAmountStringDecimal >= minAmountLimitDecimal)
                        null
                    else InfoType.Error(UiText.StringResource(R.string.activation_price_error))


                    // The lowest price string and both errors are written in one copy, so the two
                    // messages always match the stored bound.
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
                // Switching between the percent and price types clears the loss value and its
                // error, since a number typed for one type means something else under the other.
                val model = uiState.value.uiModel
                val spotGridBotModel = model?.copy(
                    investmentAndAmountLimits = model.investmentAndAmountLimits.copy(
                        profitAndLossLimitType = action.limitType,
                        lossLimitValueString = "",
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
                val model = uiState.value.uiModel

                if (model != null) {
                    val investmentAndAmountLimits = model.investmentAndAmountLimits

                    // upperPriceStringDecimal holds the typed loss value, and
                    // lowerPriceStringDecimal holds the grid's lowest price.
                    val upperPriceStringDecimal = action.lossLimitValue.parseBigDecimal()

                    val lowerPriceStringDecimal = investmentAndAmountLimits.minAmountLimitString.parseBigDecimal()

                    val lossLimitType = investmentAndAmountLimits.profitAndLossLimitType

                    var referencePriceDecimal = model.marketInformation.marketDetails?.market?.price.parseBigDecimal()

                    val entryAmountStringDecimal = investmentAndAmountLimits.entryAmountString.parseBigDecimal()

                    val invalidEntrancePercentage = BigDecimal.ZERO

                    // A set entry price replaces the market price as the reference
                    (if (entryAmountStringDecimal.signum() != 0) entryAmountStringDecimal else null)?.let {
                        referencePriceDecimal = it
                    }

                    // Ordinal 0 is the loss percentage type, ordinal 1 the custom price type
                    val upperLowerErrorState: InfoType.Error? = when (lossLimitType.ordinal) {

                        // As a percent, zero clears the error, and anything outside 0.1 to 99
                        // inclusive is out of range. For example, 0.05 or 100 gives the range
                        // message, while 5 passes.
                        0 -> when {
                            upperPriceStringDecimal.signum() == 0 -> {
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

                        // As a price, the check runs only when both the loss price and the lowest
                        // price are set. The loss price must then be below both the lowest price
                        // and the reference price. With a lowest price of 100 and a market price
                        // of 120, 105 fails and 95 passes; with an entry price of 90 set, 95 fails
                        // against it. The message names the entry price when one is set, and the
                        // market price otherwise.
                        1 -> when {
                            // Validate against lower price and reference price
                            upperPriceStringDecimal.signum() != 0 && lowerPriceStringDecimal.signum() != 0 && (upperPriceStringDecimal >= lowerPriceStringDecimal || upperPriceStringDecimal >= referencePriceDecimal) -> {
                                val errorMessageResource = if (entryAmountStringDecimal.signum() != 0) {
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

                    // The typed value is stored even when it carries an error, so the field keeps
                    // what the user entered.
                    val spotGridBotModel = model.copy(
                        investmentAndAmountLimits = model.investmentAndAmountLimits.copy(
                            lossLimitValueString = action.lossLimitValue
                        ),
                        errorHandling = model.errorHandling.copy(
                            lossLimitError = upperLowerErrorState
                        )
                    )
                    updateState(StickyState.Success(spotGridBotModel))
                }
            }

            // Reached from DepositButtonClicked for IRT markets. It navigates to the deposit
            // screen route.
            CreateInfinityGridBotUiAction.DepositCash -> {
                updateState(
                    LooseState.Navigation(
                        NavRoutes.Wallet.DepositScreenRoute(true, null)
                    )
                )
            }

            is CreateInfinityGridBotUiAction.DepositNetworkSelected -> {
                val model = uiState.value.uiModel
                if (model != null) {
                    // The deposit arguments are stored before navigating, so that the deposit
                    // screen can read them; with no networks an empty Networks is used.
                    depositWithdrawUtil.setCryptoWithdrawDepositArg(
                        CryptoWithdrawDepositArg(
                            networks = action.networks ?: Networks(),
                            selectedNetwork = action.network
                        )
                    )
                    // The crypto deposit route takes no arguments and depends on the deposit
                    // arguments stored just above.
                    updateState(
                        LooseState.Navigation(
                            NavRoutes.Wallet.DepositCryptoRoute
                        )
                    )
                }
            }

            // Turning the entry price option on or off empties the field and its error. That way,
            // a value typed earlier does not linger as the entry price or as the reference price
            // in the loss check.
            CreateInfinityGridBotUiAction.ToggleEntryAmountSettingAvailability -> {
                val model = uiState.value.uiModel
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

            // Turning the loss limit on or off empties its value and error, so a hidden value
            // leaves no loss error behind.
            CreateInfinityGridBotUiAction.ToggleProfitAndLossSettingAvailability -> {
                val model = uiState.value.uiModel
                val spotGridBotModel = model?.copy(
                    investmentAndAmountLimits = model.investmentAndAmountLimits.copy(
                        profitAndLossLimitEnable = model.investmentAndAmountLimits.profitAndLossLimitEnable.not(),
                        lossLimitValueString = ""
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
                // Creation is handed to the handler together with the action and the creation use
                // case.
                handleCreateInfinityGridBot(action, createInfinityGridBotUseCase)
            }

            // A copy is created from the form the copied bot filled, under the same checks.
            // The form is filled from the copied bot first and its id kept as the copy's source
            // (mended: the copy read the empty form).
            is CreateInfinityGridBotUiAction.CreateCopyBot -> {
                // The copied bot's id is read before the switch to create mode and written back
                // after it, so the copy keeps its source whatever the switch does to
                // generalStates.
                val sourceId = uiState.value.uiModel?.generalStates?.profitableBotId
                changeStateFromCopyToCreate()
                uiState.value.uiModel?.let { updateUiModel(it.copy(generalStates = it.generalStates.copy(profitableBotId = sourceId))) }
                handleCreateInfinityGridBot(action, createInfinityGridBotUseCase)
            }

            // A logged-out user is sent to mobile sign-in. A logged-in user goes to the cash
            // deposit route on IRT markets, and to the network chooser for the quote coin on other
            // markets.
            CreateInfinityGridBotUiAction.DepositButtonClicked -> {
                val model = uiState.value.uiModel
                if (model != null) {
                    if (!model.generalStates.isUserLoggedIn) {
                        updateState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
                    } else {
                        val isIrtMarket = model.marketInformation.marketDetails?.market?.isIrtMarket == true
                        if (isIrtMarket) {
                            dispatch(CreateInfinityGridBotUiAction.DepositCash)
                        } else {
                            dispatch(CreateInfinityGridBotUiAction.NavigateToNetworkChooserSheet)
                        }
                    }
                }
            }

            // Opens the same network chooser as a crypto deposit press, but without the login
            // check.
            CreateInfinityGridBotUiAction.ShowCryptoNetworkSelector -> {
                dispatch(CreateInfinityGridBotUiAction.NavigateToNetworkChooserSheet)
            }

            // Opening the coin chooser is a model change: the sheet state is set to Expanded and
            // the screen follows it.
            CreateInfinityGridBotUiAction.ShowCoinChooseSheet -> {
                val model = uiState.value.uiModel
                model?.let {
                    updateUiModel(
                        it.copy(
                            generalStates = it.generalStates.copy(
                                coinChooserSheetState = BottomSheetValue.Expanded
                            )
                        )
                    )
                }
            }

            // Closing the chooser sets the sheet state back to Collapsed without touching the rest
            // of the form.
            CreateInfinityGridBotUiAction.DismissCoinChooseSheet -> {
                val model = uiState.value.uiModel
                model?.let {
                    updateUiModel(
                        it.copy(
                            generalStates = it.generalStates.copy(
                                coinChooserSheetState = BottomSheetValue.Collapsed
                            )
                        )
                    )
                }
            }

            CreateInfinityGridBotUiAction.ShowBotCreatedDialog -> {
                val model = uiState.value.uiModel
                model?.let {
                    updateState(
                        StickyState.Success(
                            it.copy(
                                generalStates = it.generalStates.copy(
                                    showBotCreatedSuccessfullyDialog = false
                                )
                            )
                        )
                    )
                }
            }

            // The whole form is put back to initialState through the reset handler.
            CreateInfinityGridBotUiAction.ResetToInitState -> {
                handleResetToInitState(initialState)
            }


            // The balance subscription is handed to the handler. Its pushes come back as
            // QuoteCoinBalanceChanged.
            CreateInfinityGridBotUiAction.SubscribeToBalanceUpdates -> {
                handleSubscribeToBalanceUpdates(proSocketManager)
            }

            is CreateInfinityGridBotUiAction.SubscribeToNewMarketUpdates -> {
                // The market subscription for the given action is handed to the handler. Its
                // pushes come back as MarketDetailsChanged.
                handleSubscribeToNewMarketUpdates(action, proSocketManager)
            }

            // The same unsubscribe that onCleared runs, available on demand.
            CreateInfinityGridBotUiAction.UnsubscribeSocket -> {
                handleUnsubscribeSocket(proSocketManager)
            }

            is CreateInfinityGridBotUiAction.QuoteCoinBalanceChanged -> {
                // Balance pushes for other coins are ignored, and only the current quote currency
                // updates the balance. It is stored as a plain string, so the investment checks
                // parse it like a loaded balance.
                val model = uiState.value.uiModel
                if (model != null && action.symbol == model.marketInformation.quoteCurrency) {
                    updateState(
                        StickyState.Success(
                            model.copy(
                                userAssets = model.userAssets.copy(
                                    userBalance = action.quoteCurrency.toPlainString()
                                )
                            )
                        )
                    )
                }
            }

            is CreateInfinityGridBotUiAction.MarketDetailsChanged -> {
                // A pushed market replaces marketInformation whole. Typed values and their errors
                // are not checked again against the new price.
                val model = uiState.value.uiModel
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

            // Switches the form from copying a ranked bot to plain creation through the handler.
            CreateInfinityGridBotUiAction.ChangeStateFromCopyToCreate -> {
                changeStateFromCopyToCreate()
            }

            is CreateInfinityGridBotUiAction.GetProfitableBotDetails -> {
                // Loads the ranked bot whose id CheckUserLoggedIn passed, and fills the form
                // through the handler.
                handleGetProfitableBotDetails(action, getProfitableBotDetailsUseCase)
            }


            CreateInfinityGridBotUiAction.GetActiveRatingBots -> {
                // Any answer turns rating on.
                executeFlow(
                    executeBlockFlow = getActiveRatingStrategiesUseCase(),
                    action = action,
                    doOnSuccess = { _, _ ->
                        uiState.value.uiModel?.let { updateUiModel(it.copy(generalStates = it.generalStates.copy(ratingIsEnable = true))) }
                    },
                )
            }

            is CreateInfinityGridBotUiAction.CheckCoinRiskWarning -> {
                // Only one risk check runs at a time; the lifecycle is read each time a warning
                // would show.
                riskWarningJob?.cancel()
                riskWarningJob = collectCheckForCoinRiskWarning(
                    { isLifecycleActive },
                    action.baseCoin,
                    action.quoteCoin,
                    CoinRiskWarningSection.Bots,
                    getCoinRiskWarningUseCase,
                    hasHighRiskAlertItemUseCase,
                    addHighRiskAlertItemUseCase,
                    null
                )
            }

            // Dropping the reference as well as cancelling means the next check starts with no old
            // job to cancel.
            CreateInfinityGridBotUiAction.CancelGetCoinRiskWarning -> {
                riskWarningJob?.cancel()
                riskWarningJob = null
            }

            is CreateInfinityGridBotUiAction.SetLifecycleState -> {
                // The screen reports whether it is active. The risk check reads this flag later,
                // at the moment it would show a warning.
                isLifecycleActive = action.isActive
            }

            CreateInfinityGridBotUiAction.NavigateToNetworkChooserSheet -> {
                val model = uiState.value.uiModel
                model?.let {
                    // A deposit of the market's quote coin.
                    val marketInfo = it.marketInformation
                    updateState(
                        LooseState.Navigation(
                            NavRoutes.Wallet.NetworkChooserBottomSheetRoute(
                                symbol = marketInfo.quoteCurrency,
                                faName = marketInfo.coinName,
                            )
                        )
                    )
                }
            }
        }
    }
    //endregion
}
