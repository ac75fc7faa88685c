package com.cytario.trade.presentation.lite.buy_and_sell

import android.content.Context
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
import com.cytario.util.common.ext.countDecimalDigits
import com.cytario.util.common.ext.formatDecimal
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isNotEmptyList
import com.cytario.util.common.ext.orDash
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.parseBigDecimal
import com.cytario.util.common.ext.parseIntSafe
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen state holder for the lite buy/sell flow. Every user or lifecycle event arrives as a
 * BuyAndSellScreenUiActions value and is handled in reduceState. Work that is long-running or
 * shared lives in action_handlers extension functions, which read and write the job fields below.
 */
@HiltViewModel
class BuyAndSellScreenViewModel @Inject constructor(
    private val appContext: Context,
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
     * Written only by SetLifecycleState. It is public so that handlers outside this class can
     * check whether the screen is in the foreground.
     */
    var lifecycleActive = false
    /**
     * These job handles are public so the action_handlers extensions can store the job they launch
     * and cancel the previous one. stopAllJobs cancels every handle except coinRiskWarningJob.
     * That job is cleared only by CancelGetCoinRiskWarningJob.
     */
    var coinRiskWarningJob: Job? = null
    var marketJob: Job? = null
    var assetsJob: Job? = null
    var eachPriceJob: Job? = null
    var convertJob: Job? = null
    /**
     * Each amount field has its own debouncer, so typing in one field cannot cancel a pending
     * conversion for the other. Both are bound to viewModelScope and stop when the ViewModel is
     * cleared.
     */
    private val quoteCoinDebouncer = Debouncer<String>(viewModelScope)
    private val baseCoinDebouncer = Debouncer<String>(viewModelScope)


    /**
     * Order matters. InitDebouncer must run before any amount change submits a value.
     * GetQuoteCoinList comes last because its onComplete starts CheckForParams and
     * GetDefaultBaseCoin, and both need the quote list and the login and market observers already
     * in place.
     */
    init {
        sendAll(
            BuyAndSellScreenUiActions.LogPageView,
            BuyAndSellScreenUiActions.ObserveLoggedIn,
            BuyAndSellScreenUiActions.ObserveMarketDetails,
            BuyAndSellScreenUiActions.ObserveAvailableAssetsDetails,
            BuyAndSellScreenUiActions.InitDebouncer,
            BuyAndSellScreenUiActions.GetQuoteCoinList
        )
    }

    override fun reduceState(action: BuyAndSellScreenUiActions) {

        when (action) {
            // Starts both debounce collectors. It must be sent only once per instance, or every
            // settled value would start a second conversion.
            BuyAndSellScreenUiActions.InitDebouncer -> {
                quoteCoinDebouncer.collect {
                    // The debounced string itself is ignored. The current model is read again
                    // instead, so a value replaced after submission is converted from what the
                    // user sees now. A zero, empty or unparsable amount only recalculates the
                    // slider and never calls the convert endpoint.
                    stateFlow.getUiModel()?.let { model ->
                        if (model.quoteAmount.parseBigDecimal(
                                7,
                                false
                            ).isGreaterThan(BigDecimal.ZERO)
                        ) {
                            sendAction(BuyAndSellScreenUiActions.ConvertFromQuote)
                        } else {
                            sendAction(BuyAndSellScreenUiActions.UpdateSliderValue)
                        }
                    }
                }
                // This mirrors the quote collector. A positive base amount converts toward quote,
                // and anything else only updates the slider.
                baseCoinDebouncer.collect {
                    stateFlow.getUiModel()?.let { model ->
                        if (model.baseAmount.parseBigDecimal(
                                7,
                                false
                            ).isGreaterThan(BigDecimal.ZERO)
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

            // Ignores any caller-supplied base coin the first time. After CheckForParams sets
            // tradeUtil.active, it fetches a single coin, page 1 with size 1, for the current side
            // and quote coin. That first result becomes the default.
            BuyAndSellScreenUiActions.GetDefaultBaseCoin -> with(tradeUtil) {
                val selectedBaseCoin = argsState.value.baseCoin
                // This branch runs when no coin was passed in, or when tradeUtil is already
                // active. In the active case a fresh default is fetched even though argsState
                // still holds a coin.
                if (selectedBaseCoin == null || active) {
                    stateFlow.getUiModel()?.let { model ->
                        val orderType = if (model.isBuy()) OTCOrderType.Buy else OTCOrderType.Sell
                        getBaseCoinListUseCase(
                            OTCOrderType.toValue(orderType).orPlaceholder("-"),
                            null,
                            null,
                            stateFlow.getUiModel()?.selectedQuoteCoin?.code.orPlaceholder("-"),
                            1,
                            1
                        ).singleShot(
                            action = action,
                            showLoading = true,
                            onSuccess = { data, _ ->
                                val firstBaseCoin = data.coins?.getOrNull(0)
                                setState(
                                    stateFlow.getUiModel()?.copy(
                                        selectedBaseCoin = firstBaseCoin,
                                        pairText = firstBaseCoin?.eachPrice.orPlaceholder("-")
                                    )
                                )
                            },
                            onComplete = {
                                sendAction(BuyAndSellScreenUiActions.GetEachPrice(false))
                            }
                        )
                    }
                } else {
                    // A coin passed in through the args is used as-is. A price request is sent
                    // only when that coin carries no eachPrice.
                    setState(
                        stateFlow.getUiModel()?.copy(
                            selectedBaseCoin = selectedBaseCoin,
                            pairText = selectedBaseCoin.eachPrice.orPlaceholder("-")
                        )
                    )

                    if (selectedBaseCoin.eachPrice == null) {
                        sendAction(BuyAndSellScreenUiActions.GetEachPrice(false))
                    }
                }
            }

            // onComplete runs on both success and error. If the quote list failed, CheckForParams
            // finds the list empty and leaves active false, so params are applied again on the
            // next successful load.
            BuyAndSellScreenUiActions.GetQuoteCoinList -> {
                getQuotesCoinListUseCase().singleShot(
                    action = action,
                    showLoading = true,
                    onSuccess = { data, _ ->
                        setState(
                            stateFlow.getUiModel()?.copy(
                                quoteCoins = data.coins.toPersistentList()
                            )
                        )
                    },
                    onError = {
                        setState(
                            stateFlow.getUiModel()?.copy(
                                isLoading = false
                            )
                        )
                    },
                    onComplete = {
                        if (!tradeUtil.active) {
                            // CheckForParams has to run before GetDefaultBaseCoin, because it sets
                            // active and the selected quote coin, and GetDefaultBaseCoin relies on
                            // both.
                            sendAction(BuyAndSellScreenUiActions.CheckForParams)
                        }
                        sendAction(BuyAndSellScreenUiActions.GetDefaultBaseCoin)
                    })
            }

            is BuyAndSellScreenUiActions.OnBaseCoinAmountChange -> {

                stateFlow.getUiModel()?.let { currentState ->
                    val isLoading = currentState.isLoading
                    // If the coin is missing or decimalPlace does not parse, parseIntSafe's
                    // fallback is used. Input with more fraction digits than the coin allows is
                    // dropped silently, so the field keeps its previous text.
                    val decimalPlace = currentState.selectedBaseCoin?.decimalPlace.parseIntSafe()
                    val amount = action.baseCoinAmount
                    if (amount.countDecimalDigits() <= decimalPlace) {
                        val isDotPressed = (".") in amount
                        // A decimal point is rejected for whole-unit coins, even with no digits
                        // after it. For example, with decimalPlace 0, "12." is ignored.
                        if (!(isDotPressed && decimalPlace == 0)) {
                            val updatedModel = stateFlow.getUiModel()?.copy(
                                baseAmount = action.baseCoinAmount,
                                buttonState = when {
                                    // The confirm button is disabled only while loading, and only
                                    // when an error already exists or the new amount is positive.
                                    // When not loading, the button always shows Content.
                                    isLoading && (currentState.hasBaseError() || currentState.hasQuoteError()) || (action.baseCoinAmount.parseBigDecimal(
                                        7,
                                        false
                                    ).isGreaterThan(BigDecimal.ZERO) && isLoading) -> ViewState.Disabled

                                    else -> ViewState.Content
                                }
                            )
                            // On a restricted market, any base amount error is cleared on every
                            // keystroke.
                            val checkedModel = if (updatedModel?.marketDetails?.isRestricted == true) {
                                updatedModel.copy(baseAmountError = null)
                            } else {
                                updatedModel
                            }
                            // Emptying this field also empties the opposite one, because the old
                            // converted value would no longer match.
                            setState(
                                if (amount.isEmpty()) checkedModel?.copy(quoteAmount = "") else checkedModel
                            )
                            // The amount is submitted even when empty. The collector then reads
                            // the now-empty model and updates only the slider.
                            baseCoinDebouncer.submit(amount)
                        }
                    }
                }
            }

            is BuyAndSellScreenUiActions.OnQuoteCoinAmountChange -> {
                // Same rules as the base field: a digit limit from the quote coin, no decimal
                // point for zero-decimal coins, and the button logic tied to loading. Any quote
                // error is cleared on each accepted keystroke.
                val quoteAmount = action.quoteCoinAmount
                stateFlow.getUiModel()?.let { currentState ->
                    val isLoading = currentState.isLoading
                    val decimalPlace = currentState.selectedQuoteCoin?.decimalPlace.parseIntSafe()
                    if (quoteAmount.countDecimalDigits() <= decimalPlace) {
                        val isDotPressed = (".") in quoteAmount
                        if (!(isDotPressed && decimalPlace == 0)) {
                            val updatedModel = stateFlow.getUiModel()?.copy(
                                quoteAmount = action.quoteCoinAmount,
                                buttonState = when {
                                    isLoading && (currentState.hasBaseError() || currentState.hasQuoteError()) || (quoteAmount.parseBigDecimal(
                                        7,
                                        false
                                    ).isGreaterThan(BigDecimal.ZERO) && isLoading) -> ViewState.Disabled

                                    else -> ViewState.Content
                                },
                                quoteAmountError = null
                            )
                            setState(
                                if (quoteAmount.isEmpty()) updatedModel?.copy(baseAmount = "") else updatedModel
                            )
                            quoteCoinDebouncer.submit(quoteAmount)
                        }
                    }
                }
            }

            is BuyAndSellScreenUiActions.SetBaseCoin -> {
                // Picking the coin that is already selected does nothing, so amounts the user
                // typed are kept.
                if (stateFlow.getUiModel()?.selectedBaseCoin != action.baseCoin) {
                    // Changing the base coin clears both amounts, both errors and the slider,
                    // since the old figures were priced in a different coin.
                    val updatedModel = stateFlow.getUiModel()?.copy(
                        selectedBaseCoin = action.baseCoin,
                        quoteAmount = "",
                        baseAmount = "",
                        pairText = action.baseCoin.eachPrice.orPlaceholder("-"),
                        quoteAmountError = null,
                        baseAmountError = null,
                        sliderValue = 0f
                    )
                    setState(
                        if (stateFlow.getUiModel()?.marketDetails?.isRestricted == true) {
                            updatedModel?.copy(baseAmountError = null)
                        } else {
                            updatedModel
                        }
                    )
                }
            }

            is BuyAndSellScreenUiActions.SetQuoteCoin -> {
                // The typed quote amount is kept and reformatted to the new coin's decimal places.
                // It is then converted again from whichever field has focus, so the opposite field
                // follows the new coin.
                if (stateFlow.getUiModel()?.selectedQuoteCoin != action.quoteCoin) {
                    setState(
                        stateFlow.getUiModel()?.copy(
                            selectedQuoteCoin = action.quoteCoin,
                            quoteAmount = stateFlow.getUiModel()?.quoteAmount?.let { amount ->
                                formatDecimal(action.quoteCoin.decimalPlace.parseIntSafe(), amount)
                            }.orDash(),
                            quoteAmountError = null
                        )
                    )
                    stateFlow.getUiModel()?.let {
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
                // The slider handler receives both debouncers, so it can push the derived amount
                // through the same debounced conversion path that typing uses.
                handleChangeSlider(action, quoteCoinDebouncer, baseCoinDebouncer)
            }

            BuyAndSellScreenUiActions.ChooseBaseCoin -> {
                // Navigation happens only when a quote coin is selected. The base coin list is
                // filtered by the current side.
                stateFlow.getUiModel()?.let { model ->
                    model.selectedQuoteCoin()?.let { quoteCoin ->
                        sendLooseState(
                            LooseState.Navigation(
                                NavRoutes.Trade.SelectBaseCoinBottomSheetRoute
                                    .invoke(
                                        arg = quoteCoin,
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
                sendLooseState(
                    LooseState.Navigation(
                        NavRoutes.Trade.SelectQuoteCoinBottomSheetRoute
                            .invoke(
                                arg = stateFlow.getUiModel()?.selectedBaseCoin()?.symbol.orDash(),
                                list = stateFlow.getUiModel()?.quoteCoins
                            )
                    )
                )
            }

            BuyAndSellScreenUiActions.CheckForBaseAmountInputError -> {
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

            // The analytics event is skipped when there is no model, but navigation to the deposit
            // screen happens either way.
            BuyAndSellScreenUiActions.NavigateToCashDepositScreen -> {
                stateFlow.getUiModel()?.let { state ->
                    with(analyticsRepository) {
                        trackEvent(
                            WEEvent.OTCDepositClicked(
                                walletBalance = state.selectedAssetDetails()?.asset?.availableValue.orDash(),
                                price = state.quoteAmount,
                                currencyName = state.selectedQuoteCoin()?.symbol.orDash(),
                                target = state.selectedBaseCoin()?.symbol.orDash()
                            )
                        )
                    }
                }
                sendLooseState(LooseState.Navigation(NavRoutes.Wallet.DepositScreenRoute(isOTC = true)))
            }

            // actionId 8 and Deposit(0) are values the network chooser route expects. When buying,
            // the user pays in the quote coin, so that coin is offered for deposit. When selling,
            // the base coin is offered.
            BuyAndSellScreenUiActions.NavigateToNetworkChooserSheet -> {
                stateFlow.getUiModel()?.let { state ->
                    sendLooseState(
                        LooseState.Navigation(
                            NavRoutes.Wallet.NetworkChooserBottomSheetRoute(
                                actionId = 8,
                                coinSymbol = (if (state.isBuy()) {
                                    state.selectedQuoteCoin()?.symbol
                                } else {
                                    state.selectedBaseCoin()?.symbol
                                }).orDash(),
                                coinName = (if (state.isBuy()) {
                                    state.selectedQuoteCoin()?.faName
                                } else {
                                    state.selectedBaseCoin()?.faName
                                }).orDash(),
                                coinIcon = (if (state.isBuy()) {
                                    state.selectedQuoteCoin()?.icon
                                } else {
                                    state.selectedBaseCoin()?.icon
                                }).orDash(),
                                transactionSide = TransactionSide.Deposit(0).value()
                            )
                        )
                    )
                }
            }

            // Missing prerequisites are fetched one per click, in order: market, quote wallet
            // asset, then price. Each of these fetches is sent with true. Only when all three are
            // present does validation run, followed by the risk warning check.
            BuyAndSellScreenUiActions.OnBuyClicked -> {

                stateFlow.getUiModel()?.let { model ->
                    if (model.marketDetails == null) {
                        sendAction(BuyAndSellScreenUiActions.GetMarketDetails(true))
                    } else if (model.selectedAssetDetails() == null) {
                        sendAction(BuyAndSellScreenUiActions.GetSelectedQuoteCoinAssetDetails(true))
                    } else if (model.pairText.isBlank()) {
                        sendAction(BuyAndSellScreenUiActions.GetEachPrice(true))
                    } else {
                        handleCheckForQuoteAmountInputError(appContext, analyticsRepository) {
                            sendAction(BuyAndSellScreenUiActions.CheckForCoinRiskWarning(action))
                        }
                    }
                } ?: run {
                    handleCheckForQuoteAmountInputError(appContext, analyticsRepository) {
                        sendAction(BuyAndSellScreenUiActions.CheckForCoinRiskWarning(action))
                    }
                }
            }

            BuyAndSellScreenUiActions.OnLoginClicked ->
                sendLooseState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))

            // Mirrors OnBuyClicked, but the sell side spends the base coin, so that asset and the
            // base amount are checked instead.
            BuyAndSellScreenUiActions.OnSellClicked -> {
                stateFlow.getUiModel()?.let { model ->
                    if (model.marketDetails == null) {
                        sendAction(BuyAndSellScreenUiActions.GetMarketDetails(true))
                    } else if (model.selectedAssetDetails() == null) {
                        sendAction(BuyAndSellScreenUiActions.GetSelectedBaseCoinAssetDetails(true))
                    } else if (model.pairText.isBlank()) {
                        sendAction(BuyAndSellScreenUiActions.GetEachPrice(true))
                    } else {
                        handleCheckForBaseAmountInputError(appContext, analyticsRepository) {
                            sendAction(BuyAndSellScreenUiActions.CheckForCoinRiskWarning(action))
                        }
                    }
                } ?: run {
                    handleCheckForBaseAmountInputError(appContext, analyticsRepository) {
                        sendAction(BuyAndSellScreenUiActions.CheckForCoinRiskWarning(action))
                    }
                }
            }

            is BuyAndSellScreenUiActions.NavigateToCryptoDepositScreen -> {
                stateFlow.getUiModel()?.let { state ->
                    with(analyticsRepository) {
                        trackEvent(
                            WEEvent.OTCDepositClicked(
                                walletBalance = state.selectedAssetDetails()?.asset?.availableValue.orDash(),
                                price = state.quoteAmount,
                                currencyName = state.selectedQuoteCoin()?.symbol.orDash(),
                                target = state.selectedBaseCoin()?.symbol.orDash()
                            )
                        )
                    }
                }
                // The deposit coin follows the same side rule as the network chooser. The Coin
                // built here keeps only identity fields. If the action has no networks, an empty
                // Networks() is passed.
                val depositCoin = if (stateFlow.getUiModel()?.isBuy() == true) {
                    stateFlow.getUiModel()?.selectedQuoteCoin()?.let { coin ->
                        Coin(
                            id = coin.id,
                            icon = coin.icon,
                            name = coin.name,
                            faName = coin.faName,
                            symbol = coin.symbol,
                        )
                    }
                } else {
                    stateFlow.getUiModel()?.selectedBaseCoin()?.let { coin ->
                        Coin(
                            id = coin.id,
                            icon = coin.icon,
                            name = coin.name,
                            faName = coin.faName,
                            symbol = coin.symbol,
                        )
                    }
                }
                // The deposit argument goes through depositWithdrawUtil rather than the route, so
                // it must be set before navigating.
                depositWithdrawUtil.setArg(
                    CryptoWithdrawDepositArg(
                        nets = action.networks?.withCoin(depositCoin) ?: Networks(),
                        selectedNetwork = action.network
                    )
                )
                sendLooseState(LooseState.Navigation(NavRoutes.Wallet.DepositCryptoRoute))
            }

            // Fills the base field with the full available balance, truncated toward zero to the
            // coin's decimal places. For example, 1.23456789 at 4 places gives "1.2345". The value
            // goes through OnBaseCoinAmountChange, so the same checks and debounce apply.
            // toPlainString avoids exponent notation such as "1E-7", which the digit check would
            // reject.
            BuyAndSellScreenUiActions.SetAssetAvailableToBaseAmount -> {
                val assetAvailable =
                    stateFlow.getUiModel()?.selectedAssetDetails()?.asset?.availableValue.parseBigDecimal(
                        7,
                        false
                    )
                val baseDecimalPlace = stateFlow.getUiModel()?.selectedBaseCoin()?.decimalPlace
                sendAction(
                    BuyAndSellScreenUiActions.OnBaseCoinAmountChange(
                        assetAvailable.setScale(
                            baseDecimalPlace.parseIntSafe(),
                            RoundingMode.DOWN
                        ).toPlainString()
                    )
                )

            }

            // Quote-side counterpart: the balance is truncated to the quote coin's decimal places
            // and sent through OnQuoteCoinAmountChange.
            BuyAndSellScreenUiActions.SetAssetAvailableToQuoteAmount -> {
                val assetAvailable =
                    stateFlow.getUiModel()?.selectedAssetDetails()?.asset?.availableValue.parseBigDecimal(
                        7,
                        false
                    )
                val quoteDecimalPlace = stateFlow.getUiModel()?.selectedQuoteCoin()?.decimalPlace
                sendAction(
                    BuyAndSellScreenUiActions.OnQuoteCoinAmountChange(
                        assetAvailable.setScale(
                            quoteDecimalPlace.parseIntSafe(),
                            RoundingMode.DOWN
                        ).toPlainString()
                    )
                )

            }

            // Pulses the deposit button for three seconds. Each call launches its own coroutine,
            // so overlapping calls can switch the flag off early.
            BuyAndSellScreenUiActions.AnimateDepositButton -> {
                viewModelScope.launch {
                    setState(
                        stateFlow.getUiModel()?.copy(
                            animateDepositButton = true
                        )
                    )
                    delay(3.seconds)
                    setState(
                        stateFlow.getUiModel()?.copy(
                            animateDepositButton = false
                        )
                    )
                }
            }

            is BuyAndSellScreenUiActions.OnSideClicked -> {
                // Re-tapping the active side does nothing. Reset and GetEachPrice are queued
                // before the new side is written to state, so the handlers that consume them may
                // read the side that was just set.
                if (action.side != stateFlow.getUiModel()?.side) {
                    if (stateFlow.getUiModel()?.marketDetails == null)
                        sendAction(BuyAndSellScreenUiActions.GetMarketDetails(false))
                    sendAction(BuyAndSellScreenUiActions.Reset)
                    sendAction(BuyAndSellScreenUiActions.GetEachPrice(false))
                    // Keeps the shared trade args in step with the visible side. Right means buy.
                    with(tradeUtil) {
                        updateArgs(
                            isBuy = action.side == TextSwitcherSide.Right
                        )
                    }
                    setState(
                        stateFlow.getUiModel()?.copy(
                            side = action.side
                        )
                    )
                }
            }

            BuyAndSellScreenUiActions.OnHelpClicked -> {
                sendLooseState(
                    LooseState.Navigation(
                        NavRoutes.Trade.HelpBottomSheetRoute
                            .invoke(
                                if (stateFlow.getUiModel()?.isBuy() == true) {
                                    OTCOrderType.Buy
                                } else {
                                    OTCOrderType.Sell
                                }
                            )
                    )
                )
            }

            // Cancels any in-flight price, market, asset and convert jobs first, so a late
            // response cannot refill the amounts cleared here. Selected coins and marketDetails
            // are kept.
            BuyAndSellScreenUiActions.Reset -> {
                stopAllJobs()
                setState(
                    stateFlow.getUiModel()?.copy(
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
                analyticsRepository.trackEvent(WEEvent.OTCPageView.pageView)
            }

            // Applies the entry arguments once, guarded by active. It runs only after the quote
            // list has loaded, because the quote coin is always chosen by the "IRT" symbol. That
            // selection becomes null if the list lacks it.
            BuyAndSellScreenUiActions.CheckForParams -> {

                stateFlow.getUiModel()?.let {
                    if (it.quoteCoins.isNotEmptyList()) {
                        with(tradeUtil) {
                            if (!active) {
                                with(argsState.value) {
                                    setState(
                                        stateFlow.getUiModel()?.copy(
                                            side = if (isBuy) TextSwitcherSide.Right else TextSwitcherSide.Left,
                                            selectedQuoteCoin = it.quoteCoins.firstOrNull { coin -> coin.symbol == "IRT" },
                                            selectedBaseCoin = baseCoin ?: it.selectedBaseCoin(),
                                            pairText = baseCoin?.eachPrice ?: it.pairText
                                        )
                                    )
                                    // Once set, later quote reloads never apply the arguments
                                    // again, and GetDefaultBaseCoin switches to fetching a
                                    // default.
                                    active = true
                                }
                            }
                        }
                    }
                }
            }

            is BuyAndSellScreenUiActions.ChangeInputFocusState -> {
                stateFlow.getUiModel()?.let {
                    if (it.inputFocusState != action.inputFocusState) {
                        setState(
                            stateFlow.getUiModel()?.copy(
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
                setState(
                    stateFlow.getUiModel()?.copy(
                        showVpnDialog = false
                    )
                )
            }

            BuyAndSellScreenUiActions.HideDetailBottomSheet -> {
                setState(
                    stateFlow.getUiModel()?.copy(
                        sheetState = BottomSheetValue.Collapsed
                    )
                )
            }

            is BuyAndSellScreenUiActions.CheckForCoinRiskWarning -> {
                // The callback passed here expands the detail sheet. When it runs is decided by
                // checkForCoinRiskWarning together with the high-risk alert use cases.
                checkForCoinRiskWarning(
                    {
                        setState(
                            stateFlow.getUiModel()?.copy(
                                sheetState = BottomSheetValue.Expanded
                            )
                        )
                    },
                    getCoinRiskWarningUseCase,
                    hasHighRiskAlertItemUseCase,
                    addHighRiskAlertItemUseCase
                )
            }

            BuyAndSellScreenUiActions.CancelGetCoinRiskWarningJob -> {
                coinRiskWarningJob?.cancel()
                coinRiskWarningJob = null
            }
        }
    }

    /**
     * Leaves coinRiskWarningJob running. A risk check already started survives Reset and must be
     * cancelled through CancelGetCoinRiskWarningJob.
     */
    private fun stopAllJobs() {
        eachPriceJob?.cancel()
        marketJob?.cancel()
        assetsJob?.cancel()
        convertJob?.cancel()
    }
}
