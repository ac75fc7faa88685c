/*
 * Drives the lite buy-and-sell screen. A single reducer turns each BuyAndSellScreenUiActions value
 * into one of three things: a copy of the BuyAndSellScreenUiModel held in stateFlow, a one-shot
 * navigation sent as LooseState, or further actions. Extension handlers from the action_handlers
 * package do the fetching, conversion, pricing, slider and error-check work. They get the use
 * cases they need and share the model and the job fields declared here. Amount typing goes through
 * two debouncers, whose collectors reread the model to choose between a conversion and a slider
 * update. An order button first requests any missing market, asset or price data. Otherwise it
 * validates the amount, then runs the risk warning and the zero-balance and VPN checks before the
 * confirm screen opens.
 */
package com.cytario.trade.presentation.lite.buy_and_sell

import android.content.Context
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.lite.otc.domain.entity.QuotesMarketDetails
import androidx.lifecycle.viewModelScope
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.domain.model.Coin
import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.domain.utils.TradeUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.core.domain.usecase.AddHighRiskAlertItemUseCase
import com.cytario.services.lite.core.domain.usecase.GetCoinRiskWarningUseCase
import com.cytario.services.lite.core.domain.usecase.HasHighRiskAlertItemUseCase
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.entity.CheckVpn
import com.cytario.services.lite.otc.domain.usecase.CheckVpnUseCase
import com.cytario.services.lite.otc.domain.usecase.ConvertUseCase
import com.cytario.services.lite.otc.domain.usecase.GetBaseCoinListUseCase
import com.cytario.services.lite.otc.domain.usecase.GetMarketDetailsUseCase
import com.cytario.services.lite.otc.domain.usecase.GetQuotesCoinListUseCase
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetAssetDetailsUseCase
import com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.checkForCoinRiskWarning
import com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.getEachPrice
import com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.getMarketDetails
import com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.assets.getSelectedBaseCoinAssetDetails
import com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.assets.getSelectedQuoteCoinAssetDetails
import com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.convert.handleConvertFromBase
import com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.convert.handleConvertFromQuote
import com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.error.handleCheckForBaseAmountInputError
import com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.error.handleCheckForQuoteAmountInputError
import com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.observer.handleObserveAvailableAssetsDetails
import com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.observer.handleObserveMarketDetails
import com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.observer.observeUserLoggedIn
import com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.slider.handleChangeSlider
import com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.slider.handleUpdateSliderValue
import com.cytario.util.common.Debouncer
import com.cytario.services.lite.otc.domain.entity.OTCOrderType.Companion.toCode
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.countDecimalDigits
import com.cytario.util.common.ext.formatDecimal
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isNotEmptyList
import com.cytario.util.common.ext.orDash
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.parseBigDecimal
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Starts from a StickyState.Success holding a default BuyAndSellScreenUiModel, so uiModel is
 * present from the first frame. Still, every branch reads it through ?. and does nothing when it
 * is null.
 */
@HiltViewModel
class BuyAndSellScreenViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val getQuotesCoinListUseCase: GetQuotesCoinListUseCase,
    private val convertUseCase: ConvertUseCase,
    private val getBaseCoinListUseCase: GetBaseCoinListUseCase,
    private val getAssetDetailsUseCase: GetAssetDetailsUseCase,
    private val getMarketDetailsUseCase: GetMarketDetailsUseCase,
    private val getCoinRiskWarningUseCase: GetCoinRiskWarningUseCase,
    private val hasHighRiskAlertItemUseCase: HasHighRiskAlertItemUseCase,
    private val addHighRiskAlertItemUseCase: AddHighRiskAlertItemUseCase,
    private val userUtil: UserUtil,
    private val tradeUtil: TradeUtil,
    private val checkVpnUseCase: CheckVpnUseCase,
    private val depositWithdrawUtil: DepositWithdrawUtil,
) : BaseViewModel<BuyAndSellScreenUiModel, UiState<BuyAndSellScreenUiModel>, BuyAndSellScreenUiActions>(
    StickyState.Success(BuyAndSellScreenUiModel())
) {

    /**
     * Public and written only by SetLifecycleState. Nothing in this class reads it.
     */
    var lifecycleActive = false
    /**
     * None of these job fields is started in this class. They are public so code outside the class
     * can store its coroutines here. stopAllJobs cancels the price, market, asset and convert
     * jobs, and CancelGetCoinRiskWarningJob cancels and clears the risk-warning job.
     */
    var coinRiskWarningJob: Job? = null
    var marketJob: Job? = null
    var assetsJob: Job? = null
    var eachPriceJob: Job? = null
    var convertJob: Job? = null
    /**
     * The base and quote inputs each have their own debouncer, so typing in one field does not
     * delay the other. Both are also handed to handleChangeSlider.
     */
    private val quoteCoinDebouncer = Debouncer<String>(viewModelScope)
    private val baseCoinDebouncer = Debouncer<String>(viewModelScope)


    /**
     * Order matters. InitDebouncer must run before any amount change submits a value.
     * GetQuoteCoinList comes last because its onLoaded starts CheckForParams and
     * GetDefaultBaseCoin, and both need the quote list and the login and market observers already
     * in place.
     */
    init {
        sendActions(
            BuyAndSellScreenUiActions.LogPageView,
            BuyAndSellScreenUiActions.ObserveLoggedIn,
            BuyAndSellScreenUiActions.ObserveMarketDetails,
            BuyAndSellScreenUiActions.ObserveAvailableAssetsDetails,
            BuyAndSellScreenUiActions.InitDebouncer,
            BuyAndSellScreenUiActions.GetQuoteCoinList
        )
    }

    /**
     * Every UI event and every internal step arrives here as an action. Many branches chain work
     * by calling sendAction instead of calling each other directly, so a change in one branch can
     * reorder the steps that follow it.
     */
    override fun reduceState(action: BuyAndSellScreenUiActions) {

        when (action) {
            BuyAndSellScreenUiActions.InitDebouncer -> {
                // Neither collector uses the submitted string. Each rereads the current model, so
                // what it acts on is the latest amount in the model, not the value that was
                // submitted. For example, a quote amount of "0" or "" leads to UpdateSliderValue,
                // while "250" leads to ConvertFromQuote.
                quoteCoinDebouncer.collect {
                    stateFlow.value.uiModel?.let { model ->
                        if (model.quoteAmount.parseBigDecimal().isGreaterThan(BigDecimal.ZERO)
                        ) {
                            sendAction(BuyAndSellScreenUiActions.ConvertFromQuote)
                        } else {
                            sendAction(BuyAndSellScreenUiActions.UpdateSliderValue)
                        }
                    }
                }
                // Mirrors the quote collector. A positive base amount is converted into the quote
                // amount; a zero or empty amount only refreshes the slider.
                baseCoinDebouncer.collect {
                    stateFlow.value.uiModel?.let { model ->
                        if (model.baseAmount.parseBigDecimal().isGreaterThan(BigDecimal.ZERO)
                        ) {
                            sendAction(BuyAndSellScreenUiActions.ConvertFromBase)
                        } else {
                            sendAction(BuyAndSellScreenUiActions.UpdateSliderValue)
                        }
                    }
                }
            }

            BuyAndSellScreenUiActions.ObserveMarketDetails -> {
                handleObserveMarketDetails()
            }

            BuyAndSellScreenUiActions.ObserveLoggedIn -> {
                observeUserLoggedIn(userUtil)
            }

            BuyAndSellScreenUiActions.ObserveAvailableAssetsDetails -> {
                handleObserveAvailableAssetsDetails(userUtil)
            }

            // Without a caller-supplied base coin, it fetches a single coin, page 1 with size 1,
            // for the current side and quote coin. That first result becomes the default.
            BuyAndSellScreenUiActions.GetDefaultBaseCoin -> with(tradeUtil) {
                // argsState comes from tradeUtil, which the with block puts in scope. Its coin is
                // what the caller asked the screen to open with.
                val selectedBaseCoin = argsState.value.coin
                // This branch runs when no coin was passed in (the tab opened from the bottom bar).
                if (selectedBaseCoin == null) {
                    stateFlow.value.uiModel?.let { model ->
                        val orderType = if (model.isBuy()) OTCOrderType.Buy else OTCOrderType.Sell
                        getBaseCoinListUseCase(
                            orderType.toCode().orPlaceholder("-"),
                            null,
                            null,
                            stateFlow.value.uiModel?.selectedQuoteCoin?.symbol.orPlaceholder("-"),
                            1,
                            1
                        ).let { flow -> collectFlow(
                            flow,
                            action = action,
                            showLoading = true,
                            onSuccess = { result ->
                                val firstBaseCoin = (result.data as Pagination<BaseCoin>?)?.results?.getOrNull(0)
                                setUiModel(
                                    stateFlow.value.uiModel?.copy(
                                        selectedBaseCoin = firstBaseCoin,
                                        pairText = firstBaseCoin?.eachPrice.orPlaceholder("-")
                                    )
                                )
                                // The result comes after the flow's Complete: the price is asked
                                // for once the coin is in the model.
                                sendAction(BuyAndSellScreenUiActions.GetEachPrice(false))
                            },
                        ) }
                    }
                } else {
                    setUiModel(
                        stateFlow.value.uiModel?.copy(
                            selectedBaseCoin = selectedBaseCoin,
                            pairText = selectedBaseCoin.eachPrice.orPlaceholder("-")
                        )
                    )

                    // A coin that already carries eachPrice is shown at once with no request. Only
                    // a coin without a price triggers GetEachPrice.
                    if (selectedBaseCoin.eachPrice == null) {
                        sendAction(BuyAndSellScreenUiActions.GetEachPrice(false))
                    }
                }
            }

            // onLoaded runs after both success and error (the result comes after the flow's
            // Complete, so the model holds the list by then). If the quote list failed,
            // CheckForParams finds the list empty and leaves active false, so params are applied
            // again on the next successful load.
            BuyAndSellScreenUiActions.GetQuoteCoinList -> {
                // Shared by both outcomes so that the default base coin is always requested, even
                // when the quote list did not load.
                val onLoaded = {
                    if (!tradeUtil.active) {
                        sendAction(BuyAndSellScreenUiActions.CheckForParams)
                    }
                    sendAction(BuyAndSellScreenUiActions.GetDefaultBaseCoin)
                }
                collectFlow(
                    getQuotesCoinListUseCase(),
                    action = action,
                    showLoading = true,
                    onSuccess = { result ->
                        setUiModel(
                            stateFlow.value.uiModel?.let { model ->
                                val quoteCoins = (result.data as QuotesMarketDetails?)?.quotePairList.orEmpty().toPersistentList()
                                // Orders are paid in Toman until the user picks another quote coin.
                                model.copy(
                                    quoteCoins = quoteCoins,
                                    selectedQuoteCoin = model.selectedQuoteCoin ?: quoteCoins.firstOrNull { coin -> coin.symbol == "IRT" }
                                )
                            }
                        )
                        onLoaded()
                    },
                    onError = { _ ->
                        setUiModel(
                            stateFlow.value.uiModel?.copy(
                                isLoading = false
                            )
                        )
                        onLoaded()
                    })
            }

            is BuyAndSellScreenUiActions.OnBaseCoinAmountChange -> {

                stateFlow.value.uiModel?.let { currentState ->
                    val isLoading = currentState.isLoading
                    // The accepted precision follows the selected base coin's decimalPlace, and
                    // input that exceeds it is dropped with the model left as it was. For example,
                    // with decimalPlace 2, "1.23" is accepted and "1.234" is ignored.
                    val decimalPlace = currentState.selectedBaseCoin?.decimalPlace.let(ConversionUtil::parseIntSafe)
                    val amount = action.baseCoinAmount
                    if (amount.countDecimalDigits() <= decimalPlace) {
                        val isDotPressed = (".") in amount
                        // A coin with zero decimal places rejects any string containing a dot, so
                        // "5." cannot be typed for it.
                        if (!(isDotPressed && decimalPlace == 0)) {
                            val updatedModel = stateFlow.value.uiModel?.copy(
                                baseAmount = action.baseCoinAmount,
                                buttonState = when {
                                    // Since && binds tighter than ||, this reads as isLoading &&
                                    // (an error exists || the amount is above zero). The button is
                                    // therefore disabled only while loading. For example, loading
                                    // with amount "3" gives Disabled, and loading with "0" and no
                                    // errors gives Content.
                                    isLoading && (currentState.hasBaseError() || currentState.hasQuoteError()) || (action.baseCoinAmount.parseBigDecimal().isGreaterThan(BigDecimal.ZERO) && isLoading) -> ViewState.Disabled

                                    else -> ViewState.Content
                                }
                            )
                            // A base error is cleared here only for a non-tradable market. The
                            // quote branch below always clears its own error.
                            val checkedModel = if (updatedModel?.isMarketNotTradable == true) {
                                updatedModel.copy(baseAmountError = null)
                            } else {
                                updatedModel
                            }
                            // Emptying the base field also empties the quote field, since no
                            // conversion will run for an empty amount.
                            setUiModel(
                                if (amount.isEmpty()) checkedModel?.copy(quoteAmount = "") else checkedModel
                            )
                            // Submitted only after the model holds the new amount, because the
                            // debouncer's collector reads the amount back from the model.
                            baseCoinDebouncer.submit(amount)
                        }
                    }
                }
            }

            is BuyAndSellScreenUiActions.OnQuoteCoinAmountChange -> {
                val quoteAmount = action.quoteCoinAmount
                stateFlow.value.uiModel?.let { currentState ->
                    val isLoading = currentState.isLoading
                    val decimalPlace = currentState.selectedQuoteCoin?.decimalPlace.let(ConversionUtil::parseIntSafe)
                    // Same precision gate as the base input, using the selected quote coin's
                    // decimalPlace.
                    if (quoteAmount.countDecimalDigits() <= decimalPlace) {
                        val isDotPressed = (".") in quoteAmount
                        if (!(isDotPressed && decimalPlace == 0)) {
                            val updatedModel = stateFlow.value.uiModel?.copy(
                                quoteAmount = action.quoteCoinAmount,
                                buttonState = when {
                                    isLoading && (currentState.hasBaseError() || currentState.hasQuoteError()) || (quoteAmount.parseBigDecimal().isGreaterThan(BigDecimal.ZERO) && isLoading) -> ViewState.Disabled

                                    else -> ViewState.Content
                                },
                                quoteAmountError = null
                            )
                            // Emptying the quote field also clears the base field, keeping the two
                            // amounts consistent.
                            setUiModel(
                                if (quoteAmount.isEmpty()) updatedModel?.copy(baseAmount = "") else updatedModel
                            )
                            quoteCoinDebouncer.submit(quoteAmount)
                        }
                    }
                }
            }

            is BuyAndSellScreenUiActions.SetBaseCoin -> {
                // Picking the coin that is already selected changes nothing. A different coin
                // resets both amounts, both errors, the slider and the displayed price to that
                // coin's eachPrice.
                if (stateFlow.value.uiModel?.selectedBaseCoin != action.baseCoin) {
                    val updatedModel = stateFlow.value.uiModel?.copy(
                        selectedBaseCoin = action.baseCoin,
                        quoteAmount = "",
                        baseAmount = "",
                        pairText = action.baseCoin.eachPrice.orPlaceholder("-"),
                        quoteAmountError = null,
                        baseAmountError = null,
                        sliderValue = 0f
                    )
                    // The tradability check reads the model from before this update.
                    setUiModel(
                        if (stateFlow.value.uiModel?.isMarketNotTradable == true) {
                            updatedModel?.copy(baseAmountError = null)
                        } else {
                            updatedModel
                        }
                    )
                }
            }

            is BuyAndSellScreenUiActions.SetQuoteCoin -> {
                // Re-selecting the same quote coin is a no-op. Otherwise the existing quote amount
                // is reformatted to the new coin's decimal places, and a conversion is re-run.
                if (stateFlow.value.uiModel?.selectedQuoteCoin != action.quoteCoin) {
                    setUiModel(
                        stateFlow.value.uiModel?.copy(
                            selectedQuoteCoin = action.quoteCoin,
                            quoteAmount = stateFlow.value.uiModel?.quoteAmount?.let { amount ->
                                amount.formatDecimal(ConversionUtil.parseIntSafe(action.quoteCoin.decimalPlace))
                            }.orPlaceholder("-"),
                            quoteAmountError = null
                        )
                    )
                    // Conversion starts from whichever field the user last focused. The quote
                    // field converts quote to base; any other focus state converts from base.
                    stateFlow.value.uiModel?.let {
                        if (it.inputFocusState == InputFocusState.QuoteCoinInput)
                            sendAction(BuyAndSellScreenUiActions.ConvertFromQuote)
                        else
                            sendAction(BuyAndSellScreenUiActions.ConvertFromBase)
                    }
                }
            }

            BuyAndSellScreenUiActions.ConvertFromBase -> {
                handleConvertFromBase(action, convertUseCase)
            }

            BuyAndSellScreenUiActions.ConvertFromQuote -> {
                handleConvertFromQuote(action, convertUseCase)
            }

            BuyAndSellScreenUiActions.UpdateSliderValue -> {
                handleUpdateSliderValue()
            }

            is BuyAndSellScreenUiActions.ChangeSliderAmount -> {
                handleChangeSlider(action, quoteCoinDebouncer, baseCoinDebouncer)
            }

            BuyAndSellScreenUiActions.ChooseBaseCoin -> {
                // Navigation only happens when a quote coin is selected. The sheet gets that coin,
                // the current base symbol and the side as an order type.
                stateFlow.value.uiModel?.let { model ->
                    model.selectedQuoteCoin()?.let { quoteCoin ->
                        sendLooseState(
                            LooseState.Navigation(
                                NavRoutes.Trade.SelectBaseCoinBottomSheetRoute(
                                        target = quoteCoin,
                                        selectedBaseCoin = model.selectedBaseCoin()?.getSymbol(),
                                        orderType = if (model.isBuy()) {
                                            OTCOrderType.Buy
                                        } else {
                                            OTCOrderType.Sell
                                        }
                                    )
                            )
                        )
                    }
                }
            }

            BuyAndSellScreenUiActions.ChooseQuoteCoin -> {
                // The current quote list goes to the sheet as-is, which may be null if the model
                // is absent.
                sendLooseState(
                    LooseState.Navigation(
                        NavRoutes.Trade.SelectQuoteCoinBottomSheetRoute(
                                baseCoinSymbol = stateFlow.value.uiModel?.selectedBaseCoin()?.getSymbol().orPlaceholder("-"),
                                quoteCoinList = stateFlow.value.uiModel?.quoteCoins
                            )
                    )
                )
            }

            BuyAndSellScreenUiActions.CheckForBaseAmountInputError -> {
                // The empty callback means the check only updates errors. The buy and sell click
                // branches pass a follow-up instead.
                handleCheckForBaseAmountInputError(appContext, analyticsRepository) {}
            }

            BuyAndSellScreenUiActions.CheckForQuoteAmountInputError -> {
                handleCheckForQuoteAmountInputError(appContext, analyticsRepository) {}
            }

            is BuyAndSellScreenUiActions.GetSelectedBaseCoinAssetDetails -> {
                getSelectedBaseCoinAssetDetails(getAssetDetailsUseCase, action)
            }

            is BuyAndSellScreenUiActions.GetSelectedQuoteCoinAssetDetails -> {
                getSelectedQuoteCoinAssetDetails(action, getAssetDetailsUseCase)
            }

            is BuyAndSellScreenUiActions.GetMarketDetails -> {
                getMarketDetails(action, appContext, getMarketDetailsUseCase)
            }

            BuyAndSellScreenUiActions.NavigateToCashDepositScreen -> {
                // The analytics event is logged only when a model exists, but the navigation below
                // is sent either way.
                stateFlow.value.uiModel?.let { state ->
                    with(analyticsRepository) {
                        logEvent(
                            WEEvent.OTCDepositClicked(
                                balanceBeforeDeposit = state.selectedAssetDetails()?.asset?.availableValue.orPlaceholder("-"),
                                marketValue = state.quoteAmount,
                                marketSymbol = state.selectedQuoteCoin()?.symbol.orPlaceholder("-"),
                                cryptoSymbol = state.selectedBaseCoin()?.getSymbol().orPlaceholder("-")
                            )
                        )
                    }
                }
                sendLooseState(LooseState.Navigation(NavRoutes.Wallet.DepositScreenRoute()))
            }

            // The network chooser offers a deposit of the coin the order gives. When buying,
            // the user pays in the quote coin, so that coin is offered for deposit. When selling,
            // the base coin is offered.
            BuyAndSellScreenUiActions.NavigateToNetworkChooserSheet -> {
                stateFlow.value.uiModel?.let { state ->
                    sendLooseState(
                        LooseState.Navigation(
                            NavRoutes.Wallet.NetworkChooserBottomSheetRoute(
                                symbol = (if (state.isBuy()) {
                                    state.selectedQuoteCoin()?.symbol
                                } else {
                                    state.selectedBaseCoin()?.getSymbol()
                                }).orPlaceholder("-"),
                                faName = (if (state.isBuy()) {
                                    state.selectedQuoteCoin()?.faName
                                } else {
                                    state.selectedBaseCoin()?.faName
                                }).orPlaceholder("-"),
                                appIcon = (if (state.isBuy()) {
                                    state.selectedQuoteCoin()?.icon
                                } else {
                                    state.selectedBaseCoin()?.icon
                                }).orPlaceholder("-"),
                            )
                        )
                    )
                }
            }

            BuyAndSellScreenUiActions.OnBuyClicked -> {

                // Prerequisites are checked in a fixed order: market details, then the quote
                // coin's asset details, then the price. Only the first missing one is requested,
                // and nothing further happens on this click.
                stateFlow.value.uiModel?.let { model ->
                    if (model.marketDetails == null) {
                        sendAction(BuyAndSellScreenUiActions.GetMarketDetails(true))
                    } else if (model.selectedAssetDetails() == null) {
                        sendAction(BuyAndSellScreenUiActions.GetSelectedQuoteCoinAssetDetails(true))
                    } else if (model.pairText.isBlank()) {
                        sendAction(BuyAndSellScreenUiActions.GetEachPrice(true))
                    } else {
                        // For a buy the amount being spent is the quote amount, so the quote-side
                        // input check gates the risk warning.
                        handleCheckForQuoteAmountInputError(appContext, analyticsRepository) {
                            sendAction(BuyAndSellScreenUiActions.CheckForCoinRiskWarning)
                        }
                    }
                } ?: run {
                    handleCheckForQuoteAmountInputError(appContext, analyticsRepository) {
                        sendAction(BuyAndSellScreenUiActions.CheckForCoinRiskWarning)
                    }
                }
            }

            BuyAndSellScreenUiActions.OnLoginClicked ->
                sendLooseState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))

            BuyAndSellScreenUiActions.OnSellClicked -> {
                // Same order as OnBuyClicked, but the sell side needs the base coin's asset
                // details and validates the base amount.
                stateFlow.value.uiModel?.let { model ->
                    if (model.marketDetails == null) {
                        sendAction(BuyAndSellScreenUiActions.GetMarketDetails(true))
                    } else if (model.selectedAssetDetails() == null) {
                        sendAction(BuyAndSellScreenUiActions.GetSelectedBaseCoinAssetDetails(true))
                    } else if (model.pairText.isBlank()) {
                        sendAction(BuyAndSellScreenUiActions.GetEachPrice(true))
                    } else {
                        handleCheckForBaseAmountInputError(appContext, analyticsRepository) {
                            sendAction(BuyAndSellScreenUiActions.CheckForCoinRiskWarning)
                        }
                    }
                } ?: run {
                    handleCheckForBaseAmountInputError(appContext, analyticsRepository) {
                        sendAction(BuyAndSellScreenUiActions.CheckForCoinRiskWarning)
                    }
                }
            }

            is BuyAndSellScreenUiActions.NavigateToCryptoDepositScreen -> {
                stateFlow.value.uiModel?.let { state ->
                    with(analyticsRepository) {
                        logEvent(
                            WEEvent.OTCDepositClicked(
                                balanceBeforeDeposit = state.selectedAssetDetails()?.asset?.availableValue.orPlaceholder("-"),
                                marketValue = state.quoteAmount,
                                marketSymbol = state.selectedQuoteCoin()?.symbol.orPlaceholder("-"),
                                cryptoSymbol = state.selectedBaseCoin()?.getSymbol().orPlaceholder("-")
                            )
                        )
                    }
                }
                // For a buy the deposit is in the quote coin, for a sell in the base coin. The UI
                // coin type is mapped into the generic Coin, with faName becoming persianName.
                val depositCoin = if (stateFlow.value.uiModel?.isBuy() == true) {
                    stateFlow.value.uiModel?.selectedQuoteCoin()?.let { coin ->
                        Coin(
                            id = coin.id,
                            icon = coin.icon,
                            name = coin.name,
                            persianName = coin.faName,
                            symbol = coin.symbol,
                        )
                    }
                } else {
                    stateFlow.value.uiModel?.selectedBaseCoin()?.let { coin ->
                        Coin(
                            id = coin.id,
                            icon = coin.icon,
                            name = coin.name,
                            persianName = coin.faName,
                            symbol = coin.getSymbol(),
                        )
                    }
                }
                // The argument is stored in depositWithdrawUtil before the navigation is sent.
                // When the action carries no networks, an empty Networks() is stored and the
                // chosen coin is not attached.
                depositWithdrawUtil.setCryptoWithdrawDepositArg(
                    CryptoWithdrawDepositArg(
                        networks = action.networks?.copy(coinData = depositCoin) ?: Networks(),
                        selectedNetwork = action.network
                    )
                )
                sendLooseState(LooseState.Navigation(NavRoutes.Wallet.DepositCryptoRoute))
            }

            BuyAndSellScreenUiActions.SetAssetAvailableToBaseAmount -> {
                // parseBigDecimal is called on a nullable string and its result is used directly
                // in setScale below.
                val assetAvailable =
                    stateFlow.value.uiModel?.selectedAssetDetails()?.asset?.availableValue.parseBigDecimal()
                val baseDecimalPlace = stateFlow.value.uiModel?.selectedBaseCoin()?.decimalPlace
                // Rounding DOWN keeps the filled amount at or below the balance, and it matches
                // the decimal limit that OnBaseCoinAmountChange enforces. For example, a balance
                // of 12.3456 with 2 places becomes "12.34". toPlainString avoids exponent forms
                // such as 1E-8.
                sendAction(
                    BuyAndSellScreenUiActions.OnBaseCoinAmountChange(
                        assetAvailable.setScale(
                            ConversionUtil.parseIntSafe(baseDecimalPlace),
                            RoundingMode.DOWN
                        ).toPlainString()
                    )
                )

            }

            BuyAndSellScreenUiActions.SetAssetAvailableToQuoteAmount -> {
                val assetAvailable =
                    stateFlow.value.uiModel?.selectedAssetDetails()?.asset?.availableValue.parseBigDecimal()
                val quoteDecimalPlace = stateFlow.value.uiModel?.selectedQuoteCoin()?.decimalPlace
                // Same fill as for the base amount, but scaled to the quote coin's decimal places.
                // It goes through OnQuoteCoinAmountChange, so it passes the same validation and
                // debounce as typed input.
                sendAction(
                    BuyAndSellScreenUiActions.OnQuoteCoinAmountChange(
                        assetAvailable.setScale(
                            ConversionUtil.parseIntSafe(quoteDecimalPlace),
                            RoundingMode.DOWN
                        ).toPlainString()
                    )
                )

            }

            BuyAndSellScreenUiActions.AnimateDepositButton -> {
                // Sets the flag for three seconds, then clears it. It runs in viewModelScope, so
                // the reset is skipped if the view model is cleared first.
                viewModelScope.launch {
                    setUiModel(
                        stateFlow.value.uiModel?.copy(
                            animateDepositButton = true
                        )
                    )
                    delay(3.seconds)
                    setUiModel(
                        stateFlow.value.uiModel?.copy(
                            animateDepositButton = false
                        )
                    )
                }
            }

            is BuyAndSellScreenUiActions.OnSideClicked -> {
                // Clicking the active side does nothing. A real switch first fetches market
                // details when none are loaded, resets the form and requests a new price, then
                // records the side in both tradeUtil's args and the model.
                if (action.side != stateFlow.value.uiModel?.side) {
                    if (stateFlow.value.uiModel?.marketDetails == null)
                        sendAction(BuyAndSellScreenUiActions.GetMarketDetails(false))
                    sendAction(BuyAndSellScreenUiActions.Reset)
                    sendAction(BuyAndSellScreenUiActions.GetEachPrice(false))
                    with(tradeUtil) {
                        updateArgs(
                            isBuy = action.side == TextSwitcherSide.Right
                        )
                    }
                    setUiModel(
                        stateFlow.value.uiModel?.copy(
                            side = action.side
                        )
                    )
                }
            }

            BuyAndSellScreenUiActions.OnHelpClicked -> {
                sendLooseState(
                    LooseState.Navigation(
                        NavRoutes.Trade.HelpBottomSheetRoute(
                                if (stateFlow.value.uiModel?.isBuy() == true) {
                                    OTCOrderType.Buy
                                } else {
                                    OTCOrderType.Sell
                                }
                            )
                    )
                )
            }

            BuyAndSellScreenUiActions.Reset -> {
                // Cancels the price, market, asset and convert jobs. The coin risk warning job is
                // left running.
                stopAllJobs()
                // Selected coins, price text and amount errors are kept. Only the inputs, slider,
                // sheet and VPN dialog return to their starting values.
                setUiModel(
                    stateFlow.value.uiModel?.copy(
                        sheetState = BottomSheetValue.Collapsed,
                        quoteAmount = "",
                        baseAmount = "",
                        baseInputState = ViewState.Content,
                        quoteInputState = ViewState.Content,
                        sliderValue = 0f,
                        showVpnDialog = false
                    )
                )
            }

            is BuyAndSellScreenUiActions.GetEachPrice -> {
                getEachPrice(action, convertUseCase)
            }

            BuyAndSellScreenUiActions.LogPageView -> {
                analyticsRepository.logEvent(WEEvent.OTCPageView)
            }

            BuyAndSellScreenUiActions.CheckForParams -> {

                stateFlow.value.uiModel?.let {
                    // Runs only once a quote list is present, and at most once per
                    // tradeUtil.active lifetime.
                    if (it.quoteCoins.isNotEmptyList()) {
                        with(tradeUtil) {
                            if (!active) {
                                with(argsState.value) {
                                    // Overrides any current quote selection with the "IRT" coin.
                                    // The base coin and price come from the arguments when a coin
                                    // was passed, and otherwise keep their current values.
                                    setUiModel(
                                        stateFlow.value.uiModel?.copy(
                                            side = if (isBuy) TextSwitcherSide.Right else TextSwitcherSide.Left,
                                            selectedQuoteCoin = it.quoteCoins.firstOrNull { coin -> coin.symbol == "IRT" },
                                            selectedBaseCoin = coin ?: it.selectedBaseCoin(),
                                            pairText = coin?.eachPrice ?: it.pairText
                                        )
                                    )
                                    // Once set, later quote reloads never apply the arguments
                                    // again.
                                    active = true
                                }
                            }
                        }
                    }
                }
            }

            is BuyAndSellScreenUiActions.ChangeInputFocusState -> {
                stateFlow.value.uiModel?.let {
                    // Skips setUiModel when the focus is unchanged, so repeated focus events emit
                    // nothing.
                    if (it.inputFocusState != action.inputFocusState) {
                        setUiModel(
                            stateFlow.value.uiModel?.copy(
                                inputFocusState = action.inputFocusState
                            )
                        )
                    }
                }
            }

            is BuyAndSellScreenUiActions.SetLifecycleState -> {
                lifecycleActive = action.isActive
            }

            BuyAndSellScreenUiActions.HideVpnDialog -> {
                setUiModel(
                    stateFlow.value.uiModel?.copy(
                        showVpnDialog = false
                    )
                )
            }

            BuyAndSellScreenUiActions.HideDetailBottomSheet -> {
                setUiModel(
                    stateFlow.value.uiModel?.copy(
                        sheetState = BottomSheetValue.Collapsed
                    )
                )
            }

            is BuyAndSellScreenUiActions.CheckForCoinRiskWarning -> {
                // The callback passed here opens the order's confirm sheet. When it runs is decided
                // by checkForCoinRiskWarning together with the high-risk alert use cases, then by
                // the zero-balance and VPN checks the order button ran (checkZeroBalanceAndVpn).
                checkForCoinRiskWarning(
                    { checkZeroBalanceAndVpn {
                        // The confirm screen gets the side as an order type, both symbols, both
                        // amounts and pairText as the price. The fee is passed as the literal "0".
                        stateFlow.value.uiModel?.let { model ->
                            sendLooseState(
                                LooseState.Navigation(
                                    NavRoutes.Trade.ConfirmOrderScreenRoute(
                                        orderType = if (model.isBuy()) OTCOrderType.Buy else OTCOrderType.Sell,
                                        coin = model.selectedQuoteCoin()?.symbol.orPlaceholder("-"),
                                        baseCoin = model.selectedBaseCoin()?.getSymbol().orPlaceholder("-"),
                                        coinAmount = model.quoteAmount,
                                        baseCoinAmount = model.baseAmount,
                                        price = model.pairText,
                                        fee = "0",
                                    )
                                )
                            )
                        }
                    } },
                    getCoinRiskWarningUseCase,
                    hasHighRiskAlertItemUseCase,
                    addHighRiskAlertItemUseCase
                )
            }

            BuyAndSellScreenUiActions.CancelGetCoinRiskWarningJob -> {
                // Clearing the reference after cancel lets a later run store a fresh job without
                // holding the finished one.
                coinRiskWarningJob?.cancel()
                coinRiskWarningJob = null
            }
        }
    }

    /**
     * The steps the order button took before the confirm sheet (the compiled
     * BuyAndSellSideOrderClickAction): an amount above a zero balance of the coin given (the quote
     * coin for a buy, the base coin for a sell) opens the zero-balance dialog; otherwise the VPN
     * check runs, and a request from outside Iran shows the VPN dialog in place of [openConfirm].
     */
    private fun checkZeroBalanceAndVpn(openConfirm: () -> Unit) {
        // Without a model, neither dialog nor confirm is shown.
        val model = stateFlow.value.uiModel ?: return
        val balance = model.selectedAssetDetails()?.asset?.availableValue.parseBigDecimal()
        // The amount being given up is the quote amount for a buy and the base amount for a sell,
        // compared against the one selected asset balance.
        val amount = (if (model.isBuy()) model.quoteAmount else model.baseAmount).parseBigDecimal()
        // The dialog needs loaded asset details, a balance of exactly zero and a positive amount.
        // For example, balance 0 with amount 5 opens it; balance 0 with amount 0, or balance 3
        // with amount 5, goes on to the VPN check.
        if (model.selectedAssetDetails() != null && balance.signum() == 0 && amount > balance) {
            val coin = if (model.isBuy()) model.selectedQuoteCoin()?.let { it.symbol to it.faName }
            else model.selectedBaseCoin()?.let { it.getSymbol() to it.faName }
            sendLooseState(
                LooseState.Navigation(
                    NavRoutes.Trade.ZeroBalanceDialogRoute(
                        coinSymbol = coin?.first.orPlaceholder("-"),
                        coinPersianName = coin?.second.orPlaceholder("-"),
                        orderType = if (model.isBuy()) OTCOrderType.Buy else OTCOrderType.Sell
                    )
                )
            )
            // Returning here means no VPN request is made when the zero-balance dialog is shown.
            return
        }
        // The request is tagged with the CheckForCoinRiskWarning action and runs without the
        // loading indicator. Its trailing lambda either raises the VPN dialog flag or calls
        // openConfirm, never both.
        collectFlow(checkVpnUseCase.get(), action = BuyAndSellScreenUiActions.CheckForCoinRiskWarning, showLoading = false) { result ->
            if ((result.data as CheckVpn?)?.vpn == true) setUiModel(stateFlow.value.uiModel?.copy(showVpnDialog = true))
            else openConfirm()
        }
    }

    /**
     * Each cancel is null-safe, so jobs that never started are skipped. The fields keep their
     * cancelled jobs.
     */
    private fun stopAllJobs() {
        eachPriceJob?.cancel()
        marketJob?.cancel()
        assetsJob?.cancel()
        convertJob?.cancel()
    }
}
