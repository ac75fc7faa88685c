/*
 * Backs the spot-grid bot creation screen. It keeps one form model inside a sticky UI state. Every
 * user edit, network result and socket push arrives as an action, and handleAction answers it by
 * building a changed copy of that model. Choosing coins resets the form and chains LoadCoinInfo,
 * which fetches market details and starts a coin-risk check. A login check can chain loading a
 * ranked bot for copying. Field edits are checked against the stored balance, limits and market
 * price, and each error is stored beside its value. Bot creation, copying, socket subscriptions
 * and minimum-amount work go to imported handler extensions. The lifecycle flag and the risk-check
 * job are the only mutable state kept outside the model.
 */
package com.cytario.bot.presentation.create.spot_grid

import com.cytario.bot.presentation.create.spot_grid.actionHandlers.handleCalculateMinAmount
import com.cytario.bot.presentation.create.spot_grid.actionHandlers.handleChangeStateFromCopyToCreate
import com.cytario.bot.presentation.create.spot_grid.actionHandlers.handleCollectSocketUpdates
import com.cytario.bot.presentation.create.spot_grid.actionHandlers.handleCreateSpotGridBot
import com.cytario.bot.presentation.create.spot_grid.actionHandlers.handleGetProfitableBotDetails
import com.cytario.bot.presentation.create.spot_grid.actionHandlers.handleResetToInitState
import com.cytario.bot.presentation.create.spot_grid.actionHandlers.handleSubscribeToBalanceUpdates
import com.cytario.bot.presentation.create.spot_grid.actionHandlers.handleSubscribeToNewMarketUpdates
import com.cytario.bot.presentation.create.spot_grid.actionHandlers.handleUnsubscribeSocket
import com.cytario.bot.presentation.create.spot_grid.actionHandlers.onMarketDetailsFetchFailure
import com.cytario.bot.presentation.create.spot_grid.actionHandlers.onMarketDetailsFetchSuccess
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.Coin
import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.component.lite.dialog.coin_risk_warning.collectCheckForCoinRiskWarning
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.core.ui.viewmodel.executeFlow
import com.cytario.core.ui.viewmodel.getUiModel
import com.cytario.pro.markets.domain.usecase.GetMarketDetailsUseCase
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.usecase.GetMinInvestmentAmountUseCase
import com.cytario.services.bot.domain.usecase.GetUserInfoUseCase
import com.cytario.services.bot.domain.usecase.rating.GetActiveRatingStrategiesUseCase
import com.cytario.services.bot.domain.usecase.rating.GetProfitableBotDetailsUseCase
import com.cytario.services.bot.domain.usecase.spot_grid.CreateSpotGridBotUseCase
import com.cytario.services.lite.core.domain.entity.CoinRiskWarningSection
import com.cytario.services.lite.core.domain.usecase.AddHighRiskAlertItemUseCase
import com.cytario.services.lite.core.domain.usecase.GetCoinRiskWarningUseCase
import com.cytario.services.lite.core.domain.usecase.HasHighRiskAlertItemUseCase
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetAssetDetailsUseCase
import com.cytario.socket.pro.ProSocketManager
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.parseBigDecimal
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Job

/**
 * The view model starts in a successful state that holds a default CreateSpotGridBotUiModel. Every
 * later change copies that model, so a handler that finds no model in the current state leaves the
 * state untouched. The constructor takes the use cases, socket manager and deposit helper as
 * public properties so the extension handlers in actionHandlers can reach them through the view
 * model.
 */
@HiltViewModel
class CreateSpotGridBotsViewModel @Inject constructor(
    val getUserInfoUseCase: GetUserInfoUseCase,
    val getMarketDetailsUseCase: GetMarketDetailsUseCase,
    val getAssetsDetailsUseCase: GetAssetDetailsUseCase,
    val createSpotGridBotUseCase: CreateSpotGridBotUseCase,
    val depositWithdrawUtil: DepositWithdrawUtil,
    val getProfitableBotDetailsUseCase: GetProfitableBotDetailsUseCase,
    val getMinInvestmentAmountUseCase: GetMinInvestmentAmountUseCase,
    val getActiveRatingStrategiesUseCase: GetActiveRatingStrategiesUseCase,
    val proSocketManager: ProSocketManager,
    val getCoinRiskWarningUseCase: GetCoinRiskWarningUseCase,
    val hasHighRiskAlertItemUseCase: HasHighRiskAlertItemUseCase,
    val addHighRiskAlertItemUseCase: AddHighRiskAlertItemUseCase
) : BaseViewModel<CreateSpotGridBotUiModel, UiState<CreateSpotGridBotUiModel>, CreateSpotGridBotUiAction>(
    StickyState.Success(CreateSpotGridBotUiModel())
) {
    /**
     * Written only by SetLifecycleState. The coin-risk check reads it through a lambda, so it sees
     * the current value each time it asks, not the value at the moment the check was launched.
     */
    var isActiveLifecycle = false
    var viewModelJob: Job = Job()
    /**
     * Holds the running coin-risk collection so that a new check or CancelGetCoinRiskWarning can
     * cancel it first. Without it, quick coin changes would leave several checks running at once.
     */
    var coinRiskWarningJob: Job? = null
    /** The market pair whose details this screen has subscribed to, null before the first load. */
    var subscribedMarketPair: Pair<String, String>? = null

    /**
     * Both handlers start once per view model, before any action is handled. They are the only
     * work here that is not started by an action.
     */
    init {
        handleCalculateMinAmount(getMinInvestmentAmountUseCase)
        handleCollectSocketUpdates(proSocketManager)
    }

    /**
     * Unsubscribing goes through sendAction, so it takes the same handleAction path as any other
     * UnsubscribeSocket request and reaches handleUnsubscribeSocket.
     */
    override fun onCleared() {
        sendAction(CreateSpotGridBotUiAction.UnsubscribeSocket)
    }

    /**
     * The single entry point for every screen action. Each branch reads the model from
     * currentState() and writes a changed copy back. Branches that run later work do it by sending
     * another action instead of calling code directly, so that work follows the same path as a
     * user action.
     */
    override fun handleAction(action: CreateSpotGridBotUiAction) {
        when (action) {
            is CreateSpotGridBotUiAction.CheckUserLoggedIn -> {
                // The login flag is set from whether the user-info flow succeeds or fails. Only on
                // success, and only when the action carries a ranked bot id, does the chain go on
                // to GetProfitableBotDetails. A guest who opens a copy link therefore gets no bot
                // details loaded.
                executeFlow(
                    executeBlockFlow = getUserInfoUseCase(),
                    action = action,
                    doOnSuccess = { _, _ ->
                        currentState().getUiModel()?.let { uiModel ->
                            updateUiModel(
                                uiModel.copy(
                                    generalStates = uiModel.generalStates.copy(
                                        isUserLoggedIn = true
                                    )
                                )
                            )
                        }
                        // A ranked bot's id (the copy) loads that bot into the form.
                        action.profitableBotId?.let { sendAction(CreateSpotGridBotUiAction.GetProfitableBotDetails(it)) }
                    },
                    doOnError = { _, _ ->
                        currentState().getUiModel()?.let { uiModel ->
                            updateUiModel(
                                uiModel.copy(
                                    generalStates = uiModel.generalStates.copy(
                                        isUserLoggedIn = false
                                    )
                                )
                            )
                        }
                    }
                )
            }

            is CreateSpotGridBotUiAction.SelectedCoinsChanged -> {
                // Start over from a fresh model, keeping only the login and rating flags
                updateUiModel(
                    CreateSpotGridBotUiModel(
                        generalStates = GeneralStates(
                            isUserLoggedIn = currentState().getUiModel()?.generalStates?.isUserLoggedIn
                                ?: false,
                            ratingIsEnable = currentState().getUiModel()?.generalStates?.ratingIsEnable
                                ?: false
                        )
                    )
                )
                // Sent only after the fresh model is stored, so the market fetch and risk check
                // for the new pair fill a form that holds nothing from the previous pair.
                sendAction(
                    CreateSpotGridBotUiAction.LoadCoinInfo(
                        action.baseCoinSymbol,
                        action.quoteCoinSymbol
                    )
                )
            }

            is CreateSpotGridBotUiAction.LoadCoinInfo -> {
                // onMarketDetailsFetchSuccess and onMarketDetailsFetchFailure receive the result.
                // This branch does not change the model itself.
                executeFlow(
                    executeBlockFlow = getMarketDetailsUseCase(
                        action.baseCoinSymbol,
                        action.quoteCoinSymbol
                    ),
                    doOnSuccess = this::onMarketDetailsFetchSuccess,
                    doOnError = this::onMarketDetailsFetchFailure,
                    action = action
                )
                // The risk check uses the symbols from the action, not the fetched market. It is
                // therefore sent right after the fetch starts and does not depend on whether the
                // fetch succeeds.
                sendAction(
                    CreateSpotGridBotUiAction.CheckCoinRiskWarning(
                        baseCoinSymbol = action.baseCoinSymbol,
                        quoteCoinSymbol = action.quoteCoinSymbol
                    )
                )
            }

            is CreateSpotGridBotUiAction.GetUserBalance -> {
                // The balance is requested for the market's quote coin, since the investment is
                // made in that coin. The flow runs without the loading indicator. Deposit is
                // turned off while the request runs and turned back on when it succeeds or fails,
                // so a failed fetch never leaves the deposit button dead.
                executeFlow(
                    executeBlockFlow = getAssetsDetailsUseCase(currentState().getUiModel()?.marketInformation?.quoteCoinCode
                        ?: ""),
                    action = action,
                    showLoading = false,
                    doOnStartLoading = { _ ->
                        currentState().getUiModel()?.let { uiModel ->
                            updateUiModel(
                                uiModel.copy(
                                    generalStates = uiModel.generalStates.copy(
                                        isDepositEnable = false
                                    )
                                )
                            )
                        }
                    },
                    doOnSuccess = { v, _ ->
                        currentState().getUiModel()?.let { uiModel ->
                            updateUiModel(
                                uiModel.copy(
                                    userAssets = UserAssets(
                                        userBalance = v.asset?.availableValue,
                                        userBalanceWithoutUnit = v.asset?.availableValue
                                    ),
                                    generalStates = uiModel.generalStates.copy(
                                        isDepositEnable = true
                                    )
                                )
                            )
                        }
                    },
                    doOnFailure = { _, _ ->
                        currentState().getUiModel()?.let { uiModel ->
                            updateUiModel(
                                uiModel.copy(
                                    generalStates = uiModel.generalStates.copy(
                                        isDepositEnable = true
                                    )
                                )
                            )
                        }
                    }

                )
            }

            is CreateSpotGridBotUiAction.ChangeEntryAmountLimit -> {
                // The entry amount is stored as typed, without checks. The profit and loss limit
                // checks later read it back as the entry price, and use it in place of the market
                // price when it parses to a non-zero value.
                val prevModel = currentState().getUiModel()
                if (prevModel != null) {
                    val newInvestmentAndAmountLimits = prevModel.investmentAndAmountLimits.copy(
                        entryAmount = action.entryAmountString
                    )
                    setState(
                        StickyState.Success(
                            prevModel.copy(
                                investmentAndAmountLimits = newInvestmentAndAmountLimits
                            )
                        )
                    )
                }
            }

            is CreateSpotGridBotUiAction.ChangeGridCount -> {
                // Only grid counts from 1 to 100 pass. For example, "50" gives no error and "150"
                // gives the grid-count error. A blank field, or one that parses to 0, gives no
                // error either.
                val prevModel = currentState().getUiModel()
                prevModel?.let {
                    // parseIntSafe runs twice on the same text, once to rule out zero and once to
                    // check the range, so both calls see the same value.
                    val error = if (action.gridCount.isNotBlank() && ConversionUtil.parseIntSafe(action.gridCount) != 0) {
                        val count = ConversionUtil.parseIntSafe(action.gridCount)
                        when (count) {
                            in 1..100 -> null
                            else -> InfoType.Error(
                                UiText.StringResource(R.string.bots_spot_grid_grid_count_error)
                            )
                        }
                    } else null
                    // A count that parses to exactly BigDecimal.ZERO is stored as an empty string.
                    // For example, typing "0" clears the field. The range error goes into
                    // gridCountServerError, the same field server-side grid errors use.
                    val newModel = prevModel.copy(
                        investmentAndAmountLimits = prevModel.investmentAndAmountLimits.copy(
                            gridCount = if (action.gridCount.parseBigDecimal() == BigDecimal.ZERO) "" else action.gridCount
                        ),
                        errorHandling = prevModel.errorHandling.copy(
                            gridCountServerError = error
                        )
                    )
                    setState(StickyState.Success(newModel))
                }
            }

            is CreateSpotGridBotUiAction.ChangeInvestmentAmountString -> {
                // Recomputes both the investment error and the balance percentage from the typed
                // text. The stored balance is the upper bound and investmentMinAmount is the lower
                // bound.
                val enteredAmount = action.investmentAmountString.parseBigDecimal()
                val prevModel = currentState().getUiModel()
                val info = prevModel?.marketInformation
                val investmentAndAmountLimits = prevModel?.investmentAndAmountLimits
                val userBalance =
                    prevModel?.userAssets?.userBalance?.parseBigDecimal()
                val minAmount = investmentAndAmountLimits?.investmentMinAmount
                // The percentage is entered / balance × 100, capped at 100, and is 0 when no
                // balance is known. For example, 50 against a balance of 200 gives 25, and 300
                // gives 100.
                val percent =
                    if (userBalance != null)
                        // The zero test uses signum, so a zero with any scale counts as zero.
                        userBalance.takeIf {
                            it.signum() != 0
                        }?.let {
                            // Float division makes the percentage approximate. It only affects the
                            // stored investmentPercentage and never the amount sent.
                            val value = enteredAmount.toFloat() / it.toFloat() * 100
                            if (value > 100f) 100f else value
                        } ?: 0f
                    else 0f
                // The balance check runs before the minimum check, so an amount that breaks both
                // shows only the balance error. With balance 200 and minimum 10, "250" shows the
                // max error citing 200, "5" shows the minimum error, and "50" shows none. An empty
                // field clears the error.
                val error = if (action.investmentAmountString.isNotEmpty())
                    // With no known balance the bound falls back to zero, so any positive amount
                    // gets the max error.
                    if (enteredAmount > (userBalance ?: BigDecimal.ZERO))
                        InfoType.Error(
                            UiText.StringResource(
                                R.string.bots_max_investment_amount_error,
                                (userBalance ?: BigDecimal.ZERO).toPlainString().formatWithGrouping()
                            )
                        )
                    else if (enteredAmount < minAmount.parseBigDecimal())
                        // The minimum is formatted with grouping separators, and the message names
                        // the market's base coin code.
                        InfoType.Error(
                            UiText.StringResource(
                                R.string.min_investment_error,
                                minAmount?.parseBigDecimal().takeIf {
                                    it != null
                                }?.toPlainString()?.formatWithGrouping(), info?.baseCoinCode
                            )
                        )
                    else null
                else null
                // When there is no model, newModel is null and no state is set. The typed text is
                // still stored when it is invalid, so the field keeps what the user typed.
                val newModel = prevModel?.copy(
                    investmentAndAmountLimits = prevModel.investmentAndAmountLimits.copy(
                        investmentAmount = action.investmentAmountString,
                        investmentPercentage = percent
                    ),
                    errorHandling = prevModel.errorHandling.copy(
                        investmentAmountError = error
                    )
                )
                newModel?.let { setState(StickyState.Success(it)) }
            }

            is CreateSpotGridBotUiAction.ChangeInvestmentPercentage -> {
                // The Float is turned into a BigDecimal through its decimal string. This keeps the
                // shown digits, such as 25.0, instead of the binary expansion that
                // BigDecimal(Float) would produce.
                val percentage = BigDecimal(action.investmentPercentage.toString())
                val prevModel = currentState().getUiModel()
                val userBalance = prevModel?.userAssets?.userBalance.parseBigDecimal()
                // The market's quote-coin decimal count sets the precision of the amount, so the
                // filled-in amount never has more decimals than the quote coin allows.
                val decimalNumber = ConversionUtil.parseIntSafe(currentState().getUiModel()?.marketInformation?.marketDetails?.market?.quoteCoinDecimal)
                // Amount = balance × percentage / 100, truncated toward zero. For example, balance
                // 1234.5678 at 25 percent with 2 decimals gives 308.64195, stored as "308.64".
                // Rounding down keeps the amount from going above the share of the balance.
                val result = (userBalance.multiply(percentage)).divideSafely(BigDecimal(100), decimalNumber)
                    .setScale(decimalNumber, RoundingMode.DOWN).toPlainString()
                // A result whose signum is zero, such as "0.00", is stored as an empty field. The
                // investment error is cleared because an amount taken from the balance percentage
                // is assumed valid, and the minimum is not checked here.
                val model = prevModel?.copy(
                    investmentAndAmountLimits = prevModel.investmentAndAmountLimits.copy(
                        investmentAmount = if (result.toBigDecimalOrNull()?.signum() == 0) "" else result,
                        investmentPercentage = action.investmentPercentage
                    ),
                    errorHandling = prevModel.errorHandling.copy(
                        investmentAmountError = null
                    )
                )
                model?.let { setState(StickyState.Success(it)) }
            }

            is CreateSpotGridBotUiAction.ChangeProfitLimitValue -> {
                // Checks the take-profit value against the grid's upper price limit and against
                // the entry price, or the market price when no entry price is set. Which check
                // applies depends on the chosen limit type.
                val prevModel = currentState().getUiModel()
                prevModel?.let { uiModel ->
                    val prevInvestmentAndAmountLimits = uiModel.investmentAndAmountLimits
                    val profitLimitValueBigDecimal = action.profitLimitValue.parseBigDecimal()
                    val maxAmountLimitBigDecimal = prevInvestmentAndAmountLimits.maxAmountLimit.parseBigDecimal()
                    val profitAndLossLimitType =
                        prevInvestmentAndAmountLimits.profitAndLossLimitType
                    val marketPrice =
                        uiModel.marketInformation.marketDetails?.market?.price.parseBigDecimal()
                    val entryPrice =
                        prevInvestmentAndAmountLimits.entryAmount.parseBigDecimal().takeIf { it != BigDecimal.ZERO }
                    // In price mode, a profit price at or below the upper limit or the reference
                    // price is rejected. For example, with an upper limit of 100 and a market
                    // price of 120, 90 and 110 are both rejected and 130 passes. The message names
                    // the entry price when one is set.
                    val businessWarningRes = when (profitAndLossLimitType) {
                        BotLimitType.PRICE -> {
                            // No error is shown until both the profit value and the upper limit
                            // are non-zero, so an empty field never shows a comparison error.
                            if (
                                profitLimitValueBigDecimal != BigDecimal.ZERO &&
                                maxAmountLimitBigDecimal != BigDecimal.ZERO
                            ) {
                                if (
                                    profitLimitValueBigDecimal <= maxAmountLimitBigDecimal ||
                                    profitLimitValueBigDecimal <= (entryPrice ?: marketPrice)
                                ) {
                                    InfoType.Error(
                                        UiText.StringResource(
                                            if (entryPrice != null) R.string.profit_limit_highest_price_and_entry_price_error
                                            else R.string.profit_limit_highest_price_and_market_price_error
                                        )
                                    )
                                }
                                else null
                            } else null
                        }

                        BotLimitType.NOT_SET -> null

                        // Percent mode accepts values from 0.1 to 99 inclusive. For example, 0.05
                        // and 150 get the range message and 50 passes. A zero value shows no
                        // error.
                        BotLimitType.PERCENT -> {
                            if (profitLimitValueBigDecimal != BigDecimal.ZERO) {
                                if (
                                    profitLimitValueBigDecimal > BigDecimal("99") ||
                                    profitLimitValueBigDecimal < BigDecimal("0.1")
                                )
                                    InfoType.Error(
                                        UiText.StringResource(R.string.profit_percent_range_message)
                                    )
                                else null
                            } else null
                        }
                    }
                    // When the loss field is blank and the profit field now has text, the stale
                    // loss error is cleared. Otherwise the loss error is kept as it was. This
                    // mirrors the rule in ChangeLossLimitValue.
                    val newModel = uiModel.copy(
                        investmentAndAmountLimits = prevInvestmentAndAmountLimits.copy(
                            profitLimitValue = action.profitLimitValue
                        ),
                        errorHandling = uiModel.errorHandling.copy(
                            profitLimitError = businessWarningRes,
                            lossLimitError = if (
                                prevInvestmentAndAmountLimits.lossLimitValue.isBlank() &&
                                action.profitLimitValue.isNotBlank()
                            )
                                null
                            else uiModel.errorHandling.lossLimitError
                        )
                    )
                    setState(StickyState.Success(newModel))
                }
            }

            is CreateSpotGridBotUiAction.ChangeLossLimitValue -> {
                // The stop-loss check mirrors the profit check with the bounds reversed. It
                // compares the loss value with the grid's lower price limit and with the entry
                // price, or the market price when no entry price is set.
                val prevModel = currentState().getUiModel()
                prevModel?.let { uiModel ->
                    val prevInvestmentAndAmountLimits = uiModel.investmentAndAmountLimits
                    val lossLimitValueBigDecimal = action.lossLimitValue.parseBigDecimal()
                    val minAmountLimitBigDecimal = prevInvestmentAndAmountLimits.minAmountLimit.parseBigDecimal()
                    val profitAndLossLimitType =
                        prevInvestmentAndAmountLimits.profitAndLossLimitType
                    val entryAmountBigDecimal =
                        prevInvestmentAndAmountLimits.entryAmount.parseBigDecimal()
                    val marketPrice =
                        uiModel.marketInformation.marketDetails?.market?.price.parseBigDecimal()
                    val entryPrice =
                        entryAmountBigDecimal.takeIf { it != BigDecimal.ZERO }
                    // In price mode, a loss price at or above the lower limit or the reference
                    // price is rejected. For example, with a lower limit of 50 and a market price
                    // of 120, 60 is rejected and 40 passes.
                    val businessWarningRes = when (profitAndLossLimitType) {
                        BotLimitType.PRICE -> {
                            // As with profit, nothing is checked until both the loss value and the
                            // lower limit are non-zero.
                            if (
                                lossLimitValueBigDecimal != BigDecimal.ZERO &&
                                minAmountLimitBigDecimal != BigDecimal.ZERO
                            ) {
                                if (
                                    lossLimitValueBigDecimal >= minAmountLimitBigDecimal ||
                                    lossLimitValueBigDecimal >= (entryPrice ?: marketPrice)
                                ) {
                                    InfoType.Error(
                                        UiText.StringResource(
                                            if (entryPrice != null) R.string.loss_limit_lowest_price_and_entry_price_error
                                            else R.string.loss_limit_lowest_price_and_market_price_error
                                        )
                                    )
                                }
                                else null
                            } else null
                        }

                        BotLimitType.NOT_SET -> null

                        // Same 0.1 to 99 percent range as the profit limit, with its own loss
                        // message.
                        BotLimitType.PERCENT -> {
                            if (lossLimitValueBigDecimal != BigDecimal.ZERO) {
                                if (
                                    lossLimitValueBigDecimal > BigDecimal("99") ||
                                    lossLimitValueBigDecimal < BigDecimal("0.1")
                                ) {
                                    InfoType.Error(
                                        UiText.StringResource(R.string.loss_percent_range_message)
                                    )
                                }
                                else null
                            } else null
                        }
                    }
                    // When the profit field is blank and the loss field now has text, the profit
                    // error is cleared. Otherwise the profit error is kept.
                    val newModel = uiModel.copy(
                        investmentAndAmountLimits = prevInvestmentAndAmountLimits.copy(
                            lossLimitValue = action.lossLimitValue
                        ),
                        errorHandling = uiModel.errorHandling.copy(
                            lossLimitError = businessWarningRes,
                            profitLimitError = if (
                                prevInvestmentAndAmountLimits.profitLimitValue.isBlank() &&
                                action.lossLimitValue.isNotBlank()
                            )
                                null
                            else uiModel.errorHandling.profitLimitError
                        )
                    )
                    setState(StickyState.Success(newModel))
                }
            }

            is CreateSpotGridBotUiAction.ChangeMaxAmountLimit -> {
                // The upper grid limit must be strictly above the lower one, unless it is zero.
                // For example, with a lower limit of 100, an upper limit of 100 is rejected, 101
                // passes, and 0 shows no error.
                val prevModel = currentState().getUiModel()
                prevModel?.let { uiModel ->
                    val maxAmountLimitBigDecimal = action.maxAmountLimitString.parseBigDecimal()
                    val minAmountLimitBigDecimal =
                        prevModel.investmentAndAmountLimits.minAmountLimit.parseBigDecimal()
                    // Only the upper-limit error is set here. Changing the lower limit later does
                    // not recheck the stored upper value.
                    val businessWarningRes =
                        if (maxAmountLimitBigDecimal == BigDecimal.ZERO) null
                        else if (maxAmountLimitBigDecimal > minAmountLimitBigDecimal) null
                        else
                            InfoType.Error(
                                UiText.StringResource(R.string.bots_spot_grid_max_amount_error)
                            )

                    val newModel = uiModel.copy(
                        investmentAndAmountLimits = prevModel.investmentAndAmountLimits.copy(
                            maxAmountLimit = action.maxAmountLimitString
                        ),
                        errorHandling = uiModel.errorHandling.copy(
                            maxAmountLimitError = businessWarningRes
                        )
                    )
                    setState(StickyState.Success(newModel))
                }
            }

            is CreateSpotGridBotUiAction.ChangeMinAmountLimit -> {
                // The lower limit is stored as typed, and its error is always cleared.
                val prevModel = currentState().getUiModel()
                prevModel?.let { uiModel ->
                    val minAmountBigDecimal = action.minAmountLimitString.parseBigDecimal()
                    val businessWarningRes =
                        if (minAmountBigDecimal == BigDecimal.ZERO) null
                        else null
                    val newModel = uiModel.copy(
                        investmentAndAmountLimits = prevModel.investmentAndAmountLimits.copy(
                            minAmountLimit = action.minAmountLimitString
                        ),
                        errorHandling = uiModel.errorHandling.copy(
                            minAmountLimitError = null
                        )
                    )
                    setState(StickyState.Success(newModel))
                }
            }

            is CreateSpotGridBotUiAction.ChangeProfitAndLossLimitType -> {
                // Switching between price and percent mode empties both limit values and their
                // errors. Without this, a number typed as a price would be checked as a
                // percentage, or the other way round.
                val prevModel = currentState().getUiModel()
                prevModel?.let { uiModel ->
                    val newModel = uiModel.copy(
                        investmentAndAmountLimits =
                        prevModel.investmentAndAmountLimits.copy(
                            profitLimitValue = "",
                            lossLimitValue = "",
                            profitAndLossLimitType = action.limitType
                        ),
                        errorHandling = uiModel.errorHandling.copy(
                            profitLimitError = null,
                            lossLimitError = null
                        )
                    )
                    setState(StickyState.Success(newModel))
                }
            }

            is CreateSpotGridBotUiAction.ToggleEntryAmountSettingAvailability -> {
                // Each toggle empties the entry amount, so a value typed before the setting was
                // turned off does not come back when it is turned on again.
                val prevModel = currentState().getUiModel()
                prevModel?.let { uiModel ->
                    val newModel = uiModel.copy(
                        investmentAndAmountLimits = prevModel.investmentAndAmountLimits.copy(
                            entryAmount = "",
                            entryAmountSettingEnable = !prevModel.investmentAndAmountLimits.entryAmountSettingEnable
                        ),
                        errorHandling = uiModel.errorHandling.copy(
                            entryPriceError = null
                        )
                    )
                    setState(StickyState.Success(newModel))
                }
            }

            is CreateSpotGridBotUiAction.ToggleProfitAndLossSettingAvailability -> {
                // Each toggle empties both limit values and their errors, in either direction, so
                // a limit that was turned off cannot stay behind in the model.
                val prevModel = currentState().getUiModel()
                prevModel?.let { uiModel ->
                    val newModel = uiModel.copy(
                        investmentAndAmountLimits = prevModel.investmentAndAmountLimits.copy(
                            profitLimitValue = "",
                            lossLimitValue = "",
                            profitAndLossLimitEnable = !prevModel.investmentAndAmountLimits.profitAndLossLimitEnable
                        ),
                        errorHandling = uiModel.errorHandling.copy(
                            profitLimitError = null,
                            lossLimitError = null
                        )
                    )
                    setState(StickyState.Success(newModel))
                }
            }

            // Fiat deposits go straight to the deposit screen. No network choice is needed.
            CreateSpotGridBotUiAction.DepositCash ->
                setState(LooseState.Navigation(NavRoutes.Wallet.DepositScreenRoute(true, null)))

            is CreateSpotGridBotUiAction.DepositNetworkSelected -> {
                // Nothing happens when there is no model, even though the argument does not depend
                // on it.
                val uiModel = currentState().getUiModel()
                if (uiModel != null) {
                    // When the action has no network list, an empty Networks() is used so the
                    // argument is always built.
                    val arg = CryptoWithdrawDepositArg(
                        networks = action.networks ?: Networks(),
                        selectedNetwork = action.network
                    )
                    // The argument is stored in the shared helper before the navigation state is
                    // emitted, so it is already in place when the deposit route is handled.
                    depositWithdrawUtil.setCryptoWithdrawDepositArg(arg)
                    setState(LooseState.Navigation(NavRoutes.Wallet.DepositCryptoRoute))
                }
            }

            is CreateSpotGridBotUiAction.CreateSpotGridBot ->
                handleCreateSpotGridBot(action, createSpotGridBotUseCase)

            // A copy is created from the form the copied bot filled, under the same checks.
            // The form is filled from the copied bot first and its id kept as the copy's source
            // (mended: the copy read the empty form and dropped the source).
            is CreateSpotGridBotUiAction.CreateCopyBot -> {
                // The source id is read before handleChangeStateFromCopyToCreate runs. It is
                // written back right after, so the copy carries it whatever that handler does to
                // generalStates.
                val sourceId = uiState.value.uiModel?.generalStates?.profitableBotId
                handleChangeStateFromCopyToCreate()
                uiState.value.uiModel?.let { updateUiModel(it.copy(generalStates = it.generalStates.copy(profitableBotId = sourceId))) }
                // Creation runs only after the id is restored, so the create handler reads a form
                // that includes the source bot id.
                handleCreateSpotGridBot(action, createSpotGridBotUseCase)
            }

            // The cases are checked in order. A guest goes to mobile sign-in first. A logged-in
            // user on an IRT market goes to cash deposit. Any other market goes to network
            // selection.
            CreateSpotGridBotUiAction.DepositButtonClicked -> {
                currentState().getUiModel()?.let { model ->
                    when {
                        model.generalStates?.isUserLoggedIn != true ->
                            setState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))

                        model.marketInformation?.marketDetails?.isIrtMarket() == true ->
                            sendAction(CreateSpotGridBotUiAction.DepositCash)

                        else ->
                            sendAction(CreateSpotGridBotUiAction.NavigateToNetworkChooserSheet)
                    }
                }
            }

            // Opens the network chooser with the market's quote coin code and base coin name.
            CreateSpotGridBotUiAction.NavigateToNetworkChooserSheet -> {
                currentState().getUiModel()?.let { model ->
                    val market = model.marketInformation
                    val quoteCoinCode = market.quoteCoinCode
                    val baseCoinName = market.baseCoinName
                    setState(
                        LooseState.Navigation(
                            NavRoutes.Wallet.NetworkChooserBottomSheetRoute(
                                symbol = quoteCoinCode,
                                faName = baseCoinName,
                            )
                        )
                    )
                }
            }

            // Opens the coin picker sheet by setting its state in the model.
            CreateSpotGridBotUiAction.ShowCoinChooseSheet ->
                currentState().getUiModel()?.let { uiModel ->
                    updateUiModel(
                        uiModel.copy(
                            generalStates = uiModel.generalStates.copy(
                                bottomSheetState = BottomSheetValue.Expanded
                            )
                        )
                    )
                }

            // Closes the coin picker sheet the same way.
            CreateSpotGridBotUiAction.DismissCoinChooseSheet ->
                currentState().getUiModel()?.let { uiModel ->
                    updateUiModel(
                        uiModel.copy(
                            generalStates = uiModel.generalStates.copy(
                                bottomSheetState = BottomSheetValue.Collapsed
                            )
                        )
                    )
                }

            // Sets showBotCreatedSuccessfullyDialog to false in the stored model and leaves the
            // rest unchanged.
            CreateSpotGridBotUiAction.ShowBotCreatedDialog -> {
                currentState().getUiModel()
                    ?.let { uiModel ->
                        setState(
                            StickyState.Success(
                                uiModel.copy(
                                    generalStates = uiModel.generalStates.copy(
                                        showBotCreatedSuccessfullyDialog = false
                                    )
                                )
                            )
                        )
                    }
            }

            CreateSpotGridBotUiAction.ResetToInitState ->
                handleResetToInitState()

            // These three socket actions delegate to the handlers. The handlers share
            // proSocketManager with the collector started in init.
            CreateSpotGridBotUiAction.SubscribeToBalanceUpdates ->
                handleSubscribeToBalanceUpdates(proSocketManager)

            is CreateSpotGridBotUiAction.SubscribeToNewMarketUpdates ->
                handleSubscribeToNewMarketUpdates(action, proSocketManager)

            CreateSpotGridBotUiAction.UnsubscribeSocket ->
                handleUnsubscribeSocket(proSocketManager)

            is CreateSpotGridBotUiAction.QuoteCoinBalanceChanged -> {
                // A balance push is applied only when its symbol matches the market's quote coin.
                // Pushes for other coins are ignored. Only userBalance is replaced, and an
                // investment error already shown is not rechecked.
                val uiModel = currentState().getUiModel()
                if (uiModel != null && action.symbol == uiModel.marketInformation.quoteCoinCode) {
                    val userBalance = action.availableBalance.toPlainString()
                    setState(
                        StickyState.Success(
                            uiModel.copy(
                                userAssets = uiModel.userAssets.copy(
                                    userBalance = userBalance
                                )
                            )
                        )
                    )
                }
            }

            is CreateSpotGridBotUiAction.MarketDetailsChanged -> {
                // The market information is rebuilt from the new details alone. Any other
                // MarketInformation fields fall back to their constructor defaults.
                val uiModel = currentState().getUiModel()
                uiModel?.let {
                    setState(
                        StickyState.Success(
                            it.copy(
                                marketInformation = MarketInformation(
                                    marketDetails = action.marketDetails
                                )
                            )
                        )
                    )
                }
            }

            is CreateSpotGridBotUiAction.GetProfitableBotDetails ->
                handleGetProfitableBotDetails(
                    action,
                    getProfitableBotDetailsUseCase,
                    getMinInvestmentAmountUseCase
                )

            CreateSpotGridBotUiAction.ChangeStateFromCopyToCreate ->
                handleChangeStateFromCopyToCreate()

            // The current form model is kept inside the error state, so leaving that state keeps
            // the user's input.
            CreateSpotGridBotUiAction.EmitErrorState ->
                setState(
                    StickyState.Error(
                        currentState().getUiModel(),
                        "",
                        null,
                        null,
                        ""
                    )
                )

            // Only a successful response sets ratingIsEnable. Failure leaves the flag as it was.
            // SelectedCoinsChanged keeps this flag, so it does not need to be fetched again for
            // each pair.
            CreateSpotGridBotUiAction.GetActiveRatingBots ->
                executeFlow(
                    executeBlockFlow = getActiveRatingStrategiesUseCase.invoke(),
                    action = action,
                    doOnSuccess = { _, _ ->
                        currentState().getUiModel()?.let { uiModel ->
                            updateUiModel(
                                uiModel.copy(
                                    generalStates = uiModel.generalStates.copy(
                                        ratingIsEnable = true
                                    )
                                )
                            )
                        }
                    }
                )

            is CreateSpotGridBotUiAction.CheckCoinRiskWarning -> {
                // The lambda reads the field on each call, so SetLifecycleState changes made after
                // launch still reach the running check.
                val isActiveLifeCycle = { isActiveLifecycle }
                // The earlier check is cancelled before the new one starts, so only the latest
                // coin pair's warning can be shown.
                coinRiskWarningJob?.cancel()
                coinRiskWarningJob = collectCheckForCoinRiskWarning(
                    isActiveLifeCycle,
                    action.baseCoinSymbol,
                    action.quoteCoinSymbol,
                    CoinRiskWarningSection.Bots,
                    getCoinRiskWarningUseCase,
                    hasHighRiskAlertItemUseCase,
                    addHighRiskAlertItemUseCase,
                    null
                )
            }

            // Cancels the running check and drops the reference, so a later CheckCoinRiskWarning
            // has nothing left to cancel.
            CreateSpotGridBotUiAction.CancelGetCoinRiskWarning -> {
                coinRiskWarningJob?.cancel()
                coinRiskWarningJob = null
            }

            is CreateSpotGridBotUiAction.SetLifecycleState ->
                isActiveLifecycle = action.isActive
        }
    }
}
