/*
 * Drives the margin trading screen from one MarginTradeUiModel held in BaseViewModel state. User
 * taps, socket updates and the ViewModel's own follow-up steps all arrive as MarginTradeUiAction
 * values, and reduceState handles them. A branch may update the model, start a use-case request
 * through collectRequest, or send further actions. The order form keeps price, amount, total,
 * slider, leverage and required margin in step through OnValueChanged, OnSliderValueChanged,
 * OnSelectedLeverage and the reduceState helpers at the end. A submit runs in order through
 * CheckLimitsError, CheckLiquidityRiskBeforeSubmitOrder and OnSubmitOrder; dialogs can stop it
 * there, and confirmation flags let it resume. Several SharedFlows ask the screen to show the
 * exam, rules and transfer prompts.
 */
package com.cytario.margin.presentation

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.cytario.analytics.sentry.reportException
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.ordersHistory.OrdersHistoryTab
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.presentation.component.lite.dialog.coin_risk_warning.collectCheckForCoinRiskWarning
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.core.ui.viewmodel.data
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.pro.user.domain.entity.ProUserInfo
import com.cytario.margin.presentation.model.LimitOrderUiModel
import com.cytario.pro.markets.domain.usecase.GetMarketDetailsUseCase
import com.cytario.pro.markets.domain.usecase.GetMarketOrderBooksUseCase
import com.cytario.services.lite.core.domain.entity.CoinRiskWarningSection
import com.cytario.services.lite.core.domain.usecase.AddHighRiskAlertItemUseCase
import com.cytario.services.lite.core.domain.usecase.GetCoinRiskWarningUseCase
import com.cytario.services.lite.core.domain.usecase.GetProTradeTypeUseCase
import com.cytario.services.lite.core.domain.usecase.HasHighRiskAlertItemUseCase
import com.cytario.services.pro.assets.domain.assetServiceManager.AssetServiceManager
import com.cytario.services.pro.assets.domain.usecase.marginWallet.GetMarginAssetDetailsUseCase
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus
import com.cytario.services.pro.margin.domain.usecase.orders.CancelMarginOrderUseCase
import com.cytario.services.pro.margin.domain.usecase.orders.GetMarginOrdersListUseCase
import com.cytario.services.pro.margin.domain.usecase.orders.SubmitMarginOrderUseCase
import com.cytario.services.pro.margin.domain.usecase.positions.CloseMarginPositionUseCase
import com.cytario.services.pro.margin.domain.usecase.positions.GetMarginPositionsListUseCase
import com.cytario.services.pro.user.domain.entity.MarginExamStatus
import com.cytario.services.pro.user.domain.entity.MarginRulesStatus
import com.cytario.services.pro.user.domain.usecase.GetLocalUserConfigUseCase
import com.cytario.socket.pro.ProSocketManager
import com.cytario.socket.pro.model.SocketEvent
import com.cytario.pro.markets.data.remote.networking.model.MarketJson
import com.cytario.pro.markets.domain.entity.MarketOrder
import com.cytario.services.pro.assets.domain.entity.assetDetail.MarginBonus
import kotlinx.coroutines.flow.filterIsInstance
import com.cytario.spot_trade.core.InputType
import com.cytario.spot_trade.core.SpotTradeDisplayType
import com.cytario.util.common.ext.CalcUtil
import com.cytario.util.common.ext.countDecimalDigits
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.divideSafelyWithDefaults
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.truncateDecimals
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isLessOrEqual
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.isNonBlankText
import com.cytario.util.common.ext.isNumericallyEqual
import com.cytario.util.common.ext.orDash
import com.cytario.util.common.ext.parseBigDecimal
import com.cytario.util.common.validation.ValidUtil.isNullOrBlankOrZero
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The state starts as a sticky Loading that carries an empty MarginTradeUiModel, so the
 * model-based reads below have data from the first action on. getLocalUserConfigUseCase is a plain
 * constructor parameter: init passes it to observeUserConfig and the class does not keep it.
 */
@HiltViewModel
class MarginTradeViewModel @Inject constructor(
    private val submitMarginOrderUseCase: SubmitMarginOrderUseCase,
    private val cancelMarginOrderUseCase: CancelMarginOrderUseCase,
    private val closeMarginPositionUseCase: CloseMarginPositionUseCase,
    private val getMarginAssetDetailsUseCase: GetMarginAssetDetailsUseCase,
    private val getMarketDetailsUseCase: GetMarketDetailsUseCase,
    private val getMarginOrdersListUseCase: GetMarginOrdersListUseCase,
    getLocalUserConfigUseCase: GetLocalUserConfigUseCase,
    private val getMarginPositionsListUseCase: GetMarginPositionsListUseCase,
    private val getMarketOrderBooksUseCase: GetMarketOrderBooksUseCase,
    private val getProTradeTypeUseCase: GetProTradeTypeUseCase,
    private val getCoinRiskWarningUseCase: GetCoinRiskWarningUseCase,
    private val hasHighRiskAlertItemUseCase: HasHighRiskAlertItemUseCase,
    private val addHighRiskAlertItemUseCase: AddHighRiskAlertItemUseCase,
    internal val proSocketManager: ProSocketManager,
    private val depositWithdrawUtil: DepositWithdrawUtil,
    private val userUtil: UserUtil,
    private val assetServiceManager: AssetServiceManager
) : BaseViewModel<
        MarginTradeUiModel,
        UiState<MarginTradeUiModel>,
        MarginTradeUiAction,
        >(
    StickyState.Loading(MarginTradeUiModel())
) {

    /**
     * Set when the user confirms an order whose limit price is far from the last price, and read
     * by OnSubmitOrder to skip that dialog. Only a successful submit clears it, so after a failed
     * submit the next try also skips the dialog.
     */
    private var highPriceDiffConfirmed: Boolean = false
    /**
     * Works like the flag above for the active-bonus warning. OnConfirmBonusTradeWarning sets it,
     * OnSubmitOrder reads it, and only a successful submit clears it.
     */
    private var bonusTradeWarningConfirmed: Boolean = false

    /**
     * Kept so that OnDismissCancelOrderDialog can cancel a cancel request that is still running,
     * and a result that arrives later is not handled.
     */
    private var cancelOrderJob: Job? = null
    /**
     * Kept so that OnDismissClosePositionDialog can cancel a close request that is still running.
     */
    private var closePositionJob: Job? = null
    /**
     * Only one coin risk check runs at a time. Both a new check and CancelGetCoinRiskWarning
     * cancel the stored job first.
     */
    private var coinRiskWarningJob: Job? = null
    /**
     * Written by SetLifecycleState. The coin risk check reads it through a lambda, so it sees the
     * value at the moment it asks, not the value from when the check started.
     */
    private var isLifecycleResumed: Boolean = false

    /**
     * Event flows made with MutableSharedFlow() have no replay and no buffer. An emit with no
     * collector returns at once and the event is lost, so these prompts reach only a screen that
     * is collecting at that moment.
     */
    private val mutableMarginExamEvents = MutableSharedFlow<Unit>()
    val marginExamEvents: SharedFlow<Unit> = mutableMarginExamEvents.asSharedFlow()
    private val mutableMarginRulesEvents = MutableSharedFlow<Unit>()
    val marginRulesEvents: SharedFlow<Unit> = mutableMarginRulesEvents.asSharedFlow()
    private val mutableTransferEvents = MutableSharedFlow<Unit>()
    val transferEvents: SharedFlow<Unit> = mutableTransferEvents.asSharedFlow()
    private val mutableCoinRiskWarningEvents = MutableSharedFlow<Unit>()
    val coinRiskWarningEvents: SharedFlow<Unit> = mutableCoinRiskWarningEvents.asSharedFlow()
    val feeEvents: SharedFlow<Unit> = MutableSharedFlow<Unit>().asSharedFlow()

    /**
     * The Buy side is selected first so the form always has a side. After that, changes in login
     * state reload the user's data, and the user config observer, the socket observers and the
     * trading-fee pipeline are started. Every observer is launched in viewModelScope and runs
     * until the ViewModel is cleared.
     */
    init {
        // Runs before any market or order book is loaded, so both price lists are empty and the
        // price field is prefilled with an empty string.
        sendAction(MarginTradeUiAction.OnChangeTradeSide(SpotTradeSide.Buy))

        // Each emitted user state reloads asset details, open orders and open positions, including
        // the first one and any that repeat the same login value. For a signed-out user those
        // branches make no request: they clear the asset and mark both lists empty.
        userUtil.userInfoStateFlow
            // Mended: the state is never null, so "it != null" counted every guest as logged in.
            .map { it.isLoggedIn }
            .onEach { isLoggedIn ->
                updateModel(currentModel().copy(isLoggedIn = isLoggedIn))
                // isLoggedIn is written into the model before these three actions are sent because
                // each of their branches checks it first.
                sendAction(MarginTradeUiAction.GetMarginAssetDetails)
                sendAction(MarginTradeUiAction.GetOpenOrders)
                sendAction(MarginTradeUiAction.GetOpenPositions)
            }
            .launchIn(viewModelScope)

        // Only successful results that carry a ProUserInfo reach the model. Loading and error
        // results are skipped, so the last good user info stays in place.
        observeUserConfig(getLocalUserConfigUseCase)
        marketDetailObserver()
        // stateFlow comes from BaseViewModel. The fee pipeline below reacts to the model it holds.
        calculateApproximateFee()
    }

    /**
     * userInfo feeds the exam and rules gates in OnSubmitOrder and CheckShouldShowMarginInfoSheet,
     * and the taker fee used by calculateApproximateFee.
     */
    private fun observeUserConfig(getLocalUserConfigUseCase: GetLocalUserConfigUseCase) {
        getLocalUserConfigUseCase.getData().mapNotNull { (it as? DataResult.Success)?.data as? ProUserInfo }
            .onEach { userInfo -> updateModel(currentModel().copy(userInfo = userInfo)) }
            .launchIn(viewModelScope)
    }

    /**
     * Some socket streams patch the model directly: the market, each side of the order book and
     * the bonus. Others only trigger a reload through an action: asset, orders and positions. If
     * no details are loaded yet, the safe-call copy keeps marketDetails null and the socket's
     * market is dropped.
     */
    private fun marketDetailObserver() {
        // The socket sends the market alone; it replaces the market of the loaded details.
        proSocketManager.marketDetails
            .mapNotNull { (it as? MarketJson)?.toDomainModel() }
            .onEach { market -> updateModel(currentModel().copy(marketDetails = currentModel().marketDetails?.copy(market = market))) }
            .launchIn(viewModelScope)

        // Each side of the order book comes in its own socket event.
        proSocketManager.buyOrders
            .filterIsInstance<List<MarketOrder>>()
            .onEach { bids -> updateModel(currentModel().copy(buyOrders = bids.toMutableStateList())) }
            .launchIn(viewModelScope)
        // Values that are not a list are skipped. Each accepted list replaces the whole ask side
        // instead of being merged into it, as the bid side above does.
        proSocketManager.sellOrders
            .filterIsInstance<List<MarketOrder>>()
            .onEach { asks -> updateModel(currentModel().copy(sellOrders = asks.toMutableStateList())) }
            .launchIn(viewModelScope)

        // The margin wallet event carries the coin's available value only; the asset is reloaded.
        proSocketManager.marginWallet
            .onEach { sendAction(MarginTradeUiAction.GetMarginAssetDetails) }
            .launchIn(viewModelScope)

        // Any open-orders event, whatever it carries, reloads the whole list through
        // GetOpenOrders.
        proSocketManager.marginOrders
            .onEach { sendAction(MarginTradeUiAction.GetOpenOrders) }
            .launchIn(viewModelScope)

        // Any open-positions event reloads the whole list through GetOpenPositions.
        proSocketManager.marginPositions
            .onEach { sendAction(MarginTradeUiAction.GetOpenPositions) }
            .launchIn(viewModelScope)

        // A value that is not a MarginBonus maps to null and clears the bonus. That turns off the
        // bonus rules in OnSubmitOrder until a bonus arrives again, either here or from
        // GetMarginAssetDetails.
        proSocketManager.marginBonus
            .map { it as? MarginBonus }
            .onEach { bonus -> updateModel(currentModel().copy(marginBonus = bonus)) }
            .launchIn(viewModelScope)

        // A balance event reloads the margin asset, which refreshes the available value that the
        // form math uses.
        proSocketManager.balance
            .onEach { sendAction(MarginTradeUiAction.GetMarginAssetDetails) }
            .launchIn(viewModelScope)
    }

    /**
     * The trading fee is total × taker fee percent / 100, computed at the getAmountScale scale.
     * combine waits until each of the three streams has emitted once, then recomputes whenever any
     * of them changes. The side only triggers a recompute and is not used in the math. Example:
     * total "2500" with takerFee "0.2" gives 2500 × 0.2 / 100 = 5.
     */
    private fun calculateApproximateFee() {
        combine(
            stateFlow.map { it.data?.amountTabModel?.textFieldTotal }.distinctUntilChanged(),
            stateFlow.map { it.data?.userInfo?.level?.takerFee }.distinctUntilChanged(),
            stateFlow.map { it.data?.selectedTradeSide }.distinctUntilChanged()
        ) { total, feePercent, _ ->
            val fee = total.parseBigDecimal()
                .multiply(feePercent.parseBigDecimal())
                .divideSafelyWithDefaults(100.toBigDecimal(), getAmountScale())
            // A zero or negative fee shows the "---" placeholder instead of a number.
            updateModel(
                currentModel().copy(
                    tradingFee = if (fee.isGreaterThan(BigDecimal.ZERO)) fee.toPlainString().formatWithGrouping()
                    else "---"
                )
            )
        }.launchIn(viewModelScope)
    }

    /**
     * Resets the order form, the take-profit/stop-loss limits and their error, and puts both fee
     * labels back to the placeholder. Market details, the order book and the order and position
     * lists are kept. Called when a market loads and when the trade side changes.
     */
    private fun clearMarketState() {
        updateModel(
            currentModel().copy(
                approximateFee = "---",
                amountTabModel = LimitOrderUiModel(),
                tradingFee = "---",
                currentMarginOrderLimitState = null,
                currentMarginOrderLimitsError = null
            )
        )
    }

    /**
     * The scale for quantities computed as total / price: the market's baseDecimal, or 0 before a
     * market is loaded.
     */
    private fun getPriceScale(): Int = currentState.data?.marketDetails?.baseDecimal() ?: 0

    /**
     * Falls back to a fresh default model when the state carries no data, so reads here never fail
     * on null.
     */
    override fun currentModel(): MarginTradeUiModel = currentState.data ?: MarginTradeUiModel()

    /**
     * The scale for totals, margins, fees, and prices computed as total / amount: the market's
     * quoteDecimal, or 0 without a market.
     */
    private fun getAmountScale(): Int = currentState.data?.marketDetails?.quoteDecimal() ?: 0

    /**
     * Many branches finish by sending another action instead of doing the work themselves, so one
     * user step often runs as a chain, such as CheckLimitsError →
     * CheckLiquidityRiskBeforeSubmitOrder → OnSubmitOrder. A branch that returns early sets at
     * most the one error or dialog that stopped it.
     */
    override fun reduceState(action: MarginTradeUiAction) {
        when (action) {
            is MarginTradeUiAction.ChangeMarketFavoriteStatus -> {
                // Without loaded details there is no market to mark, so the favorite toggle is
                // ignored.
                val marketDetails = currentState.data?.marketDetails ?: return
                updateModel(
                    currentState.data?.copy(
                        marketDetails = marketDetails.copy(
                            market = marketDetails.market?.copy(isFavorite = action.isFavorite)
                        )
                    )
                )
            }

            // The exam prompt is emitted only for a signed-in user whose security setup is
            // complete and whose exam status is NotPassed. With no user info yet, nothing is
            // shown.
            MarginTradeUiAction.CheckShouldShowMarginInfoSheet -> {
                if (currentModel().isLoggedIn && userUtil.isSecurityComplete()
                    && currentModel().userInfo?.marginExamStatus == MarginExamStatus.NotPassed
                ) {
                    viewModelScope.launch { mutableMarginExamEvents.emit(Unit) }
                }
            }

            // For a signed-out user no request is made. The asset is cleared and the section shows
            // content instead of a spinner.
            MarginTradeUiAction.GetMarginAssetDetails -> {
                if (!currentModel().isLoggedIn) {
                    updateModel(
                        currentModel().copy(
                            marginAssetDetails = null,
                            marginAssetViewState = ViewState.Content
                        )
                    )
                    return
                }
                // The asset is looked up by the quote coin symbol of the current market. Before a
                // market is loaded, orDash supplies the dash placeholder. An error only returns
                // the section to content and keeps the previous details.
                collectRequest(
                    getMarginAssetDetailsUseCase(
                        currentModel().marketDetails?.market?.quoteCoinSymbol.orDash()
                    ),
                    onLoading = { updateModel(currentModel().copy(marginAssetViewState = ViewState.Loading)) },
                    action = action,
                    isStickyState = false,
                    onError = { updateModel(currentModel().copy(marginAssetViewState = ViewState.Content)) },
                    // The asset's active bonus is the margin bonus the form offers (its rules' row)
                    // and the order checks count, as the compiled result handler kept it.
                    onSuccess = { assetDetails ->
                        updateModel(
                            currentModel().copy(
                                marginAssetDetails = assetDetails,
                                marginBonus = assetDetails?.activeCandidateBonus,
                                marginAssetViewState = ViewState.Content
                            )
                        )
                    }
                )
            }

            // Only hides the dialog. Continuing with the order goes through
            // OnConfirmBonusTradeWarning.
            MarginTradeUiAction.DismissActiveBonusWarningDialog -> {
                updateModel(
                    currentModel().copy(showActiveBonusWarningDialog = false)
                )
            }

            // Goes straight back to OnSubmitOrder. The limits and liquidation checks do not run
            // again, only the submit checks, where the flag now skips the bonus warning.
            MarginTradeUiAction.OnConfirmBonusTradeWarning -> {
                bonusTradeWarningConfirmed = true
                sendAction(MarginTradeUiAction.OnSubmitOrder)
            }

            is MarginTradeUiAction.SetLoadingState -> {
                // Switches to a sticky Loading that keeps the current data, so the existing
                // content stays available while loading shows.
                setState(
                    StickyState.Loading(currentState.data)
                )
            }

            is MarginTradeUiAction.GetMarketDetails -> {
                // Subscriptions for the old market are dropped and the form is cleared before the
                // new market is requested. The unsubscribe reads the coin names from the model,
                // which still holds the previous market at this point.
                unSubscribeFromAllEvents()
                clearMarketState()
                // Unlike the list and asset requests, this one is made with isStickyState true. On
                // failure marketDetails is cleared, which leaves both scale helpers at 0. On
                // success, the order book, the asset and the exam prompt are requested in that
                // order, because each one reads the new market from the model.
                collectRequest(
                    getMarketDetailsUseCase(action.baseCoin, action.quoteCoin),
                    action = action,
                    isStickyState = true,
                    onFailure = { updateModel(currentModel().copy(marketDetails = null)) },
                    onSuccess = { marketDetails ->
                        updateModel(currentModel().copy(marketDetails = marketDetails))
                        sendAction(MarginTradeUiAction.GetOrderBookList)
                        sendAction(MarginTradeUiAction.GetMarginAssetDetails)
                        sendAction(MarginTradeUiAction.CheckShouldShowMarginInfoSheet)
                        // The market's socket events, and the user's own for a signed-in user (their
                        // open orders and positions reload on each, e.g. after a limits' edit).
                        viewModelScope.launch {
                            // Binding starts only after the new market is in the model. The
                            // private bind uses the login value read at this moment, so a user who
                            // signs in later is not bound until a market loads again, for example
                            // through OnRefresh.
                            onBindMarketDetailPublic()
                            if (currentModel().isLoggedIn) onBindToPrivate(action.baseCoin)
                        }
                    }
                )
                // Sent without waiting for the market request, so the coin risk check runs even
                // when the market fails to load.
                sendAction(MarginTradeUiAction.CheckForCoinRiskWarning(action.baseCoin, action.quoteCoin))
            }

            is MarginTradeUiAction.GetMarketInfo -> {
                // Stores the trade type for the base coin. There are no custom error handlers, so
                // failures fall to collectRequest's defaults.
                collectRequest(
                    getProTradeTypeUseCase(action.baseCoin),
                    action = action,
                    onSuccess = { tradeType -> updateModel(currentModel().copy(proTradeType = tradeType)) }
                )
            }

            // For a signed-out user no request is made. The list is only marked empty; openOrders
            // itself keeps whatever it held.
            MarginTradeUiAction.GetOpenOrders -> {
                if (!currentModel().isLoggedIn) {
                    updateModel(
                        currentModel().copy(
                            openOrdersViewState = ViewState.Empty
                        )
                    )
                    return
                }
                // Asks for in-progress orders of any side and symbol, so orders from other markets
                // are included. Null or empty results show Empty. An error also shows Empty, while
                // openOrders keeps its last list.
                collectRequest(
                    getMarginOrdersListUseCase(
                        side = null, symbol = null,
                        status = MarginOrderStatus.IN_PROGRESS,
                        pageSize = 1
                    ),
                    onLoading = { updateModel(currentModel().copy(openOrdersViewState = ViewState.Loading)) },
                    action = action,
                    isStickyState = false,
                    onError = { updateModel(currentModel().copy(openOrdersViewState = ViewState.Empty)) },
                    onSuccess = { orders ->
                        updateModel(
                            currentModel().copy(
                                openOrders = orders.results.orEmpty(),
                                openOrdersViewState = if (orders.results.isNullOrEmpty()) ViewState.Empty else ViewState.Content
                            )
                        )
                    }
                )
            }

            // For a signed-out user no request is made. The positions list is marked empty and
            // openPositions keeps its content.
            MarginTradeUiAction.GetOpenPositions -> {
                if (!currentModel().isLoggedIn) {
                    updateModel(
                        currentModel().copy(
                            openPositionsViewState = ViewState.Empty
                        )
                    )
                    return
                }
                // Asks for in-progress positions of any side and symbol. Empty or null results and
                // errors both show the Empty view.
                collectRequest(
                    getMarginPositionsListUseCase.fetchPositions(
                        side = null, symbol = null, status = MarginPositionStatus.IN_PROGRESS,
                        page = 1
                    ),
                    onLoading = { updateModel(currentModel().copy(openPositionsViewState = ViewState.Loading)) },
                    action = action,
                    isStickyState = false,
                    onError = { updateModel(currentModel().copy(openPositionsViewState = ViewState.Empty)) },
                    onSuccess = { positions ->
                        updateModel(
                            currentModel().copy(
                                openPositions = positions.results.orEmpty(),
                                openPositionsViewState = if (positions.results.isNullOrEmpty()) ViewState.Empty else ViewState.Content
                            )
                        )
                    }
                )
            }

            MarginTradeUiAction.GetOrderBookList -> {
                // Uses the model's baseCoinName and quoteCoinName, with the dash placeholder when
                // either is missing.
                val baseCoin = currentState.data?.baseCoinName.orDash()
                val quoteCoin = currentState.data?.quoteCoinName.orDash()
                // Loading and errors are ignored, so the book keeps its last lists. On success
                // both sides are replaced, and later socket events replace each side again on its
                // own.
                collectRequest(
                    getMarketOrderBooksUseCase(baseCoin, quoteCoin),
                    onLoading = { },
                    action = action,
                    isStickyState = false,
                    onError = { },
                    onSuccess = { orderBook ->
                        updateModel(
                            currentModel().copy(
                                buyOrders = orderBook.buyOrderList.orEmpty().toMutableStateList(),
                                sellOrders = orderBook.sellOrderList.orEmpty().toMutableStateList()
                            )
                        )
                    }
                )
            }

            // Flips between the two layouts. Any other value is impossible because the when covers
            // both.
            MarginTradeUiAction.OnChangeTradeDisplayType -> {
                val model = currentModel()
                updateModel(
                    model.copy(
                        tradeDisplayType = when (currentModel().tradeDisplayType) {
                            SpotTradeDisplayType.Horizontal -> SpotTradeDisplayType.Vertical
                            SpotTradeDisplayType.Vertical -> SpotTradeDisplayType.Horizontal
                        }
                    )
                )
            }

            is MarginTradeUiAction.OnCancelOrderClicked -> {
                // Only remembers the order and opens the dialog. The request waits for
                // OnConfirmCancelOrderClicked.
                updateModel(
                    currentModel().copy(
                        selectedOrder = action.order,
                        showCancelOrderDialog = true
                    )
                )
            }

            MarginTradeUiAction.OnDismissCancelOrderDialog -> {
                // Cancelling the stored job stops a request that is still running. The loading
                // state is reset right here so the dialog closes in a clean state.
                cancelOrderJob?.cancel()
                updateModel(
                    currentModel().copy(
                        cancelOrderViewState = ViewState.Content,
                        selectedOrder = null,
                        showCancelOrderDialog = false
                    )
                )
            }

            is MarginTradeUiAction.OnClosePositionClicked -> {
                // Only remembers the position and opens the dialog. The request waits for
                // OnConfirmClosePositionClicked.
                updateModel(
                    currentModel().copy(
                        showClosePositionDialog = true,
                        selectedPosition = action.position
                    )
                )
            }

            MarginTradeUiAction.OnDismissClosePositionDialog -> {
                // Cancels a close request that is still running and resets its loading state,
                // together with the dialog and the selection.
                closePositionJob?.cancel()
                updateModel(
                    currentModel().copy(
                        closePositionViewState = ViewState.Content,
                        showClosePositionDialog = false,
                        selectedPosition = null
                    )
                )
            }

            MarginTradeUiAction.OnConfirmCancelOrderClicked -> {
                // Nothing happens without a selected order that has an id. The job is stored for
                // OnDismissCancelOrderDialog. On success the order is removed from openOrders by
                // id without a reload, and the dialog and selection are cleared.
                currentModel().selectedOrder?.id?.let { orderId ->
                    cancelOrderJob = collectRequest(
                        cancelMarginOrderUseCase(orderId),
                        onLoading = { updateModel(currentModel().copy(cancelOrderViewState = ViewState.Loading)) },
                        action = action,
                        isStickyState = false,
                        onFinally = { updateModel(currentModel().copy(cancelOrderViewState = ViewState.Content)) },
                        onSuccess = {
                            updateModel(
                                currentModel().copy(
                                    openOrders = currentModel().openOrders.filterNot { it.id == orderId },
                                    cancelOrderViewState = ViewState.Content,
                                    selectedOrder = null,
                                    showCancelOrderDialog = false
                                )
                            )
                        }
                    )
                }
            }

            // Nothing happens without a selected position that has a marginOrderId. On success the
            // list drops every position with that same marginOrderId, and the dialog and selection
            // are cleared.
            MarginTradeUiAction.OnConfirmClosePositionClicked -> {
                // The loading state resets in onFinally, so a failure leaves the dialog open with
                // the selection kept.
                // Mended: the close call takes the position's margin order id, not its own id.
                currentModel().selectedPosition?.marginOrderId?.let { positionId ->
                    closePositionJob = collectRequest(
                        closeMarginPositionUseCase.closePosition(positionId),
                        onLoading = { updateModel(currentModel().copy(closePositionViewState = ViewState.Loading)) },
                        action = action,
                        isStickyState = false,
                        onFinally = { updateModel(currentModel().copy(closePositionViewState = ViewState.Content)) },
                        onError = { },
                        onSuccess = {
                            updateModel(
                                currentModel().copy(
                                    openPositions = currentModel().openPositions.filterNot { it.marginOrderId == positionId },
                                    showClosePositionDialog = false,
                                    selectedPosition = null
                                )
                            )
                        }
                    )
                }
            }

            is MarginTradeUiAction.OnChangeTradeSide -> {
                // Pre-fill the limit price with the best opposite-side order book price.
                val lowestSellPrice = currentModel().sellOrders.filter {
                    // Zero prices are left out of the asks so a zero row cannot become the lowest
                    // price. Each price is cut DOWN to the getAmountScale scale. Example: asks of
                    // 101.239, 0 and 102 at scale 2 give 101.23.
                    !it.price.parseBigDecimal().isNumericallyEqual(BigDecimal.ZERO)
                }.minOfOrNull { it.price.parseBigDecimal().setScale(getAmountScale(), RoundingMode.DOWN) }

                val lowestSellPriceString = lowestSellPrice?.toPlainString()

                // The highest bid, cut DOWN the same way. A zero bid could become the maximum only
                // if every bid were zero.
                val highestBuyPrice = currentModel().buyOrders.maxOfOrNull {
                    it.price.parseBigDecimal().setScale(getAmountScale(), RoundingMode.DOWN)
                }

                val highestBuyPriceString = highestBuyPrice?.toPlainString()

                // Both prefill prices are taken from the book before the form is cleared. The
                // update below then sets the slider to 0, the leverage to the side's maximum, and
                // the price to the best price on the opposite side.
                clearMarketState()
                updateModel(
                    currentState.data?.let { model ->
                        model.copy(
                            selectedSliderValue = 0f,
                            selectedLeverage = when (action.side) {
                                // Buying takes the market's long maximum and selling the short
                                // maximum, so every side switch replaces the leverage the user had
                                // picked.
                                SpotTradeSide.Buy -> currentModel().marketDetails?.market?.maxLongMarginLeverage.parseBigDecimal()
                                SpotTradeSide.Sell -> currentModel().marketDetails?.market?.maxShortMarginLeverage.parseBigDecimal()
                            },
                            amountTabModel = currentModel().amountTabModel.copy(
                                textFieldPrice = if (action.side == SpotTradeSide.Buy)
                                    lowestSellPriceString.orEmpty()
                                else highestBuyPriceString.orEmpty()
                            ),
                            textSwitcherSide = when (action.side) {
                                // The text switcher points right for Buy and left for Sell.
                                SpotTradeSide.Buy -> TextSwitcherSide.Right
                                SpotTradeSide.Sell -> TextSwitcherSide.Left
                            },
                            selectedTradeSide = action.side
                        )
                    }
                )
            }

            MarginTradeUiAction.OnNavigateToAuthenticationScreen -> {
                // Used by signed-out users who need to log in. The route is a one-off navigation
                // state.
                setState(
                    LooseState.Navigation(
                        route = NavRoutes.AuthenticationNav.Mobile
                    )
                )
            }

            is MarginTradeUiAction.OnOrderBookPriceClicked -> {
                // A tap on the order book goes through the same path as typing a price, including
                // the decimal-digit limit. A book price with more decimals than the market allows
                // is ignored.
                sendAction(MarginTradeUiAction.OnValueChanged(action.price, InputType.Price))
            }

            MarginTradeUiAction.OnRefresh -> {
                // Refresh reloads the whole market through GetMarketDetails, which also clears the
                // form and binds the socket again. With no market loaded, nothing happens.
                currentModel().marketDetails?.market?.let { market ->
                    sendAction(
                        MarginTradeUiAction.GetMarketDetails(
                            market.baseCoinSymbol,
                            market.quoteCoinSymbol
                        )
                    )
                }
            }

            is MarginTradeUiAction.OnSliderValueChanged -> {
                // The slider is a percentage of buying power: total = slider / 100 × available
                // balance × leverage, with the fraction cut to two digits. Example: slider 50,
                // balance 1000 and leverage 5 give 0.50 × 1000 × 5 = 2500. A slider at 33.7 is cut
                // to 0.33.
                val sliderPosVal = action.value.toBigDecimal()
                val priceVal = currentModel().amountTabModel.textFieldPrice.parseBigDecimal()
                val amountVal = currentModel().amountTabModel.textFieldAmount.parseBigDecimal()
                val balanceVal = currentModel().marginAssetDetails?.asset?.availableValue.parseBigDecimal()
                val leverageVal = currentModel().selectedLeverage
                val totalVal = sliderPosVal.divideSafely(BigDecimal(100), 2, RoundingMode.DOWN)
                    .multiply(balanceVal)
                    .multiply(leverageVal)
                val lastPriceVal = currentModel().marketDetails?.market?.price.parseBigDecimal()
                // approximateFee holds the part of the order the balance must cover. For Buy it is
                // total / leverage: 2500 / 5 = 500, grouped for display. For Sell it is amount ×
                // last price / leverage, with no decimals on IRT markets and two otherwise: 2 ×
                // 300 / 3 = 200. Without a positive value it stays "---".
                var approximateFee = "---"
                when (currentModel().selectedTradeSide) {
                    SpotTradeSide.Buy -> {
                        if (totalVal.isGreaterThan(BigDecimal.ZERO)) {
                            approximateFee = totalVal
                                .divideSafelyWithDefaults(currentModel().selectedLeverage, getAmountScale())
                                .toPlainString()
                                .formatWithGrouping()
                        }
                    }

                    SpotTradeSide.Sell -> {
                        // The Sell value uses the amount already in the form and the market's last
                        // price, not the slider total or the form price.
                        val positionValue = amountVal.multiply(lastPriceVal)
                        val approximateQuantity = positionValue.divideSafelyWithDefaults(
                            currentModel().selectedLeverage,
                            if (currentModel().marketDetails?.market?.isIrtMarket == true) 0
                            else 2
                        )
                        if (approximateQuantity.isGreaterThan(BigDecimal.ZERO)) {
                            approximateFee = approximateQuantity.toPlainString()
                        }
                    }
                }
                // With a price set, the amount follows as total / price at getPriceScale. With no
                // price but an amount, the price follows as total / amount. With neither, only the
                // total and slider change. Example: total 2500 at price 250 gives amount 10.
                try {
                    if (priceVal.isGreaterThan(BigDecimal.ZERO)) {
                        val calculatedQuantity =
                            totalVal.divideSafelyWithDefaults(priceVal, getPriceScale())
                        updateModel(
                            currentModel().copy(
                                amountTabModel = currentModel().amountTabModel.copy(
                                    textFieldAmount = if (calculatedQuantity.isNumericallyEqual(BigDecimal.ZERO)) ""
                                    else calculatedQuantity.stripTrailingZeros().toPlainString()
                                )
                            )
                        )
                    } else if (amountVal.isGreaterThan(BigDecimal.ZERO)) {
                        val calculatedPrice = totalVal
                            .divideSafelyWithDefaults(amountVal, getAmountScale())
                            .stripTrailingZeros()
                            .toPlainString()
                        updateModel(
                            currentModel().copy(
                                amountTabModel = currentModel().amountTabModel.copy(
                                    textFieldPrice = calculatedPrice
                                )
                            )
                        )
                    }
                    // Always runs after the branch above. It writes the slider, margin and total
                    // together, and clears the total error and the not-enough-balance flag. The
                    // total is cut DOWN to the quote scale: 2500.129 at scale 2 shows 2500.12. A
                    // zero total empties the field.
                    updateModel(
                        currentModel().copy(
                            selectedSliderValue = action.value,
                            approximateFee = approximateFee,
                            amountTabModel = currentModel().amountTabModel.copy(
                                textFieldTotal = if (totalVal.isNumericallyEqual(BigDecimal.ZERO)) ""
                                else totalVal.setScale(getAmountScale(), RoundingMode.DOWN)
                                    .stripTrailingZeros()
                                    .toPlainString(),
                                tabCardTotalError = null
                            ),
                            isMarginBalanceNotEnough = false
                        )
                    )
                } catch (e: Exception) {
                    // Any exception in this math is reported, and the amount is then reset by
                    // sending OnValueChanged with an empty amount.
                    reportException(e)
                    sendAction(MarginTradeUiAction.OnValueChanged("", InputType.Amount))
                }
            }

            // Compares the stop loss with a liquidation border estimated from the form price and
            // leverage. Example: price 100 with leverage 10 gives a distance of 10 × 0.9 = 9, so
            // the border is 91 for Buy and 109 for Sell. A Buy stop loss at 90 is under 91 and
            // counts as risky.
            MarginTradeUiAction.CheckLiquidityRiskBeforeSubmitOrder -> {
                val priceVal = currentModel().amountTabModel.textFieldPrice.parseBigDecimal()
                val leverageVal = currentModel().selectedLeverage
                val orderSide = currentModel().selectedTradeSide

                // Estimated liquidation distance: 90% of price / leverage.
                val adjustedMarginLong = priceVal.divideSafelyWithDefaults(leverageVal, getAmountScale()).multiply(BigDecimal(0.9))
                val defaultHighEntryPrice = priceVal.subtract(adjustedMarginLong)
                val adjustedMarginShort = priceVal.divideSafelyWithDefaults(leverageVal, getAmountScale()).multiply(BigDecimal(0.9))
                val defaultLowEntryPrice = priceVal.add(adjustedMarginShort)
                val selectedStopLoss = currentModel().currentMarginOrderLimitState?.stopLoss.parseBigDecimal()
                // Buy is risky when the stop loss is under the long border, Sell when it is over
                // the short border. The non-blank check means an order without a stop loss never
                // counts as risky and goes on to OnSubmitOrder.
                val isOrderRisky = if (orderSide == SpotTradeSide.Buy) {
                    selectedStopLoss.isLessThan(defaultHighEntryPrice)
                } else {
                    selectedStopLoss.isGreaterThan(defaultLowEntryPrice)
                } && currentModel().currentMarginOrderLimitState?.stopLoss.isNonBlankText()

                // A risky order stops here with the dialog open and no submit sent.
                // DismissLiquidityRiskDialog closes this dialog as well.
                if (isOrderRisky) {
                    // The dialog shows the estimated liquidation border, as the limits sheet gives it.
                    updateModel(
                        currentState.data?.copy(
                            showHighLimitPriceErrorDialog = true,
                            selectedLiquidityPrice = (if (orderSide == SpotTradeSide.Buy) defaultHighEntryPrice else defaultLowEntryPrice)
                                .setScale(2, RoundingMode.HALF_UP).toPlainString().formatWithGrouping().truncateDecimals(0)
                        )
                    )
                } else {
                    sendAction(MarginTradeUiAction.OnSubmitOrder)
                }
            }

            MarginTradeUiAction.DismissBalanceErrorDialog -> {
                // Only hides the balance error dialog. The form and its errors are kept.
                updateModel(
                    currentModel().copy(
                        showBalanceErrorDialog = false
                    )
                )
            }

            // Checks run in a fixed order, and the first one that fails stops the submit: exam,
            // rules, empty price, empty amount, empty total, balance against bonus, margin against
            // balance, minimum order, large price gap, and then the bonus warning. Only after all
            // of them is the order sent.
            MarginTradeUiAction.OnSubmitOrder -> {
                if (currentModel().userInfo?.marginExamStatus == MarginExamStatus.NotPassed) {
                    viewModelScope.launch { mutableMarginExamEvents.emit(Unit) }
                    return
                }
                if (currentModel().userInfo?.marginRulesStatus == MarginRulesStatus.NotAccepted) {
                    viewModelScope.launch { mutableMarginRulesEvents.emit(Unit) }
                    return
                }
                // Balance, margin and the market's minimum and last price are read once here. The
                // margin is parsed back from the display text last written by the slider, value or
                // leverage branch, so it is only as current as that text.
                val tabCardModel = currentModel().amountTabModel
                val balanceVal = currentModel().marginAssetDetails?.asset?.availableValue.parseBigDecimal()
                val totalVal = currentModel().amountTabModel.textFieldTotal.parseBigDecimal()
                val minAmountVal = currentModel().marketDetails?.market?.orderMinQuantity.parseBigDecimal()
                val lastPriceVal = currentModel().marketDetails?.market?.price.parseBigDecimal()
                val positionAmountVal = currentModel().approximateFee.parseBigDecimal()
                // Each empty-field check sets only its own field error and stops. The three are
                // checked in the order price, amount, total.
                if (tabCardModel.textFieldPrice.isNullOrBlankOrZero()) {
                    updateModel(
                        currentModel().copy(
                            amountTabModel = currentModel().amountTabModel.copy(
                                tabCardPriceError = ProFieldInfoType.Error(R.string.pleaseEnterPrice)
                            )
                        )
                    )
                    return
                }
                if (tabCardModel.textFieldAmount.isNullOrBlankOrZero()) {
                    updateModel(
                        currentModel().copy(
                            amountTabModel = currentModel().amountTabModel.copy(
                                tabCardAmountError = ProFieldInfoType.Error(R.string.pleaseEnterAmount)
                            )
                        )
                    )
                    return
                }
                if (tabCardModel.textFieldTotal.isNullOrBlankOrZero()) {
                    updateModel(
                        currentModel().copy(
                            amountTabModel = currentModel().amountTabModel.copy(
                                tabCardTotalError = ProFieldInfoType.Error(R.string.pleaseEnterTotal)
                            )
                        )
                    )
                    return
                }
                // A missing bonus or bonus value counts as zero. Example: bonus 300 and total 250
                // make bonusCondition true, so even an empty balance passes the next two checks.
                // With total 400 it does not.
                val bonusVal = currentModel().marginBonus?.availableValue?.parseBigDecimal() ?: BigDecimal.ZERO
                // The order can be covered by an active bonus alone.
                val bonusCondition =
                    currentModel().marginBonus != null && totalVal.isLessOrEqual(bonusVal)
                // An empty balance not covered by a bonus asks the screen to open the transfer
                // flow instead of showing a field error.
                if (balanceVal.isNumericallyEqual(BigDecimal.ZERO) && !bonusCondition) {
                    viewModelScope.launch { mutableTransferEvents.emit(Unit) }
                    return
                }
                // The balance must cover the margin unless the bonus covers the total. Example:
                // balance 400 against a margin of 500 sets the not-enough error on the total and
                // raises isMarginBalanceNotEnough.
                if (balanceVal.isLessThan(positionAmountVal) && !bonusCondition) {
                    updateModel(
                        currentModel().copy(
                            amountTabModel = currentModel().amountTabModel.copy(
                                tabCardTotalError = ProFieldInfoType.Error(R.string.margin_balance_is_not_enough)
                            ),
                            isMarginBalanceNotEnough = true
                        )
                    )
                    return
                }
                // Total plus margin must reach the market's minimum order. The message shows the
                // minimum rounded UP to the quote scale, together with the quote coin symbol.
                // Example: total 80 plus margin 16 gives 96, which fails against a minimum of 100.
                if (totalVal.add(positionAmountVal).isLessThan(minAmountVal)) {
                    updateModel(
                        currentModel().copy(
                            amountTabModel = currentModel().amountTabModel.copy(
                                tabCardTotalError = ProFieldInfoType.Error(
                                    R.string.minimumAmountWithBalanceAndCoin,
                                    minAmountVal.setScale(getAmountScale(), RoundingMode.UP)
                                        .stripTrailingZeros()
                                        .toPlainString()
                                        .formatWithGrouping(),
                                    currentModel().marketDetails?.market?.quoteCoinSymbol.orDash()
                                )
                            )
                        )
                    )
                    return
                }
                // Ask for confirmation when the limit price is more than 10x away from the last price.
                if ((CalcUtil.divide(tabCardModel.textFieldPrice.parseBigDecimal(), lastPriceVal)
                        .isGreaterThan(BigDecimal(10)) ||
                        CalcUtil.divide(lastPriceVal, tabCardModel.textFieldPrice.parseBigDecimal())
                            .isGreaterThan(BigDecimal(10)))
                    && !highPriceDiffConfirmed
                ) {
                    // Example: a price of 1000 against a last price of 90 is a ratio of about
                    // 11.1, over 10, so the dialog opens. The submit resumes only through
                    // OnConfirmSubmitHighPriceDiffOrder.
                    updateModel(
                        currentModel().copy(
                            showHighPriceDifferenceDialog = true
                        )
                    )
                    return
                }
                // With an active bonus, an order whose total exceeds the bonus, while the balance
                // still covers the margin, asks the user to confirm. Example: bonus 300, total
                // 400, margin 80 and balance 100 show the warning. Without a bonus this step is
                // skipped.
                currentModel().marginBonus?.let { bonus ->
                    val bonusAmountVal = bonus.availableValue?.parseBigDecimal() ?: BigDecimal.ZERO
                    if (totalVal.isGreaterThan(bonusAmountVal) &&
                        positionAmountVal.isLessOrEqual(balanceVal) && !bonusTradeWarningConfirmed
                    ) {
                        updateModel(
                            currentModel().copy(
                                showActiveBonusWarningDialog = true
                            )
                        )
                        return
                    }
                }
                // The request is built from the market's coins, the raw price and amount text, the
                // leverage as plain text, and the optional limits. Take profit and stop loss may
                // be null.
                val baseCoin = currentModel().marketDetails?.market?.baseCoinSymbol.orDash()
                val quoteCoin = currentModel().marketDetails?.market?.quoteCoinSymbol.orDash()
                val side = when (currentModel().selectedTradeSide) {
                    SpotTradeSide.Buy -> MarginOrderSide.BUY
                    SpotTradeSide.Sell -> MarginOrderSide.SELL
                }
                val price = tabCardModel.textFieldPrice
                val amount = tabCardModel.textFieldAmount
                val leverage = currentModel().selectedLeverage.toPlainString()
                val takeProfit = currentModel().currentMarginOrderLimitState?.takeProfit
                val stopLoss = currentModel().currentMarginOrderLimitState?.stopLoss
                // Both error callbacks store the message for the order error dialog, which
                // OnDismissOrderErrorDialog clears. On success both confirmation flags reset, the
                // form and slider clear, and the asset, orders and positions reload.
                collectRequest(
                    submitMarginOrderUseCase(
                        baseCoin,
                        quoteCoin,
                        side,
                        price,
                        amount,
                        takeProfit,
                        stopLoss,
                        leverage
                    ),
                    onLoading = { updateModel(currentModel().copy(submitOrderViewState = ViewState.Loading)) },
                    showLoading = true,
                    showSuccessMessage = false,
                    action = action,
                    isStickyState = false,
                    onFinally = { updateModel(currentModel().copy(submitOrderViewState = ViewState.Content)) },
                    onError = { error -> updateModel(currentModel().copy(orderErrorMessage = error)) },
                    onApiError = { error -> updateModel(currentModel().copy(orderErrorMessage = error)) },
                    onSuccess = {
                        highPriceDiffConfirmed = false
                        bonusTradeWarningConfirmed = false
                        updateModel(
                            currentModel().copy(
                                amountTabModel = LimitOrderUiModel(),
                                selectedSliderValue = 0f
                            )
                        )
                        sendAction(MarginTradeUiAction.GetMarginAssetDetails)
                        // No pro socket session runs in this build, so the lists reload here as the
                        // socket's order and position events would make them.
                        sendAction(MarginTradeUiAction.GetOpenOrders)
                        sendAction(MarginTradeUiAction.GetOpenPositions)
                    }
                )
            }

            MarginTradeUiAction.OnDismissOrderErrorDialog -> {
                // Clearing the message closes the order error dialog. The form keeps what the user
                // entered.
                updateModel(
                    currentModel().copy(
                        orderErrorMessage = null
                    )
                )
            }

            is MarginTradeUiAction.OnTradeTypeClicked -> {
                throw NullPointerException()
            }

            MarginTradeUiAction.OnNavigateToSpotMarket -> {
                // Without a loaded market the spot screen opens with fixed fallback coins. The
                // side is always Buy.
                val baseCoin = currentState.data?.marketDetails?.market?.baseCoinSymbol
                    ?: "USDT"
                val toCoin = currentState.data?.marketDetails?.market?.quoteCoinSymbol
                    ?: "IRT"
                setState(
                    LooseState.NavigateToTopLevel(
                        topLevelDestination = TopLevelDestination.SpotTrade(
                            baseCoin = baseCoin,
                            quoteCoin = toCoin,
                            side = SpotTradeSide.Buy
                        )
                    )
                )
            }

            MarginTradeUiAction.OnHistoryClicked -> {
                // A signed-out user is sent to authentication. A signed-in user goes to order
                // history on the margin tab.
                if (!currentModel().isLoggedIn) {
                    setState(
                        LooseState.Navigation(
                            route = NavRoutes.AuthenticationNav.Mobile
                        )
                    )
                } else {
                    setState(
                        LooseState.Navigation(NavRoutes.NewOrders.OrdersNavigationRoute(
                            tabIndex = OrdersHistoryTab.Margin.tabIndex
                        ))
                    )
                }
            }

            MarginTradeUiAction.OnDismissHighPriceDifferenceDialog -> {
                // Dismissing does not set the confirmation flag, so the next submit shows the
                // dialog again.
                updateModel(
                    currentModel().copy(
                        showHighPriceDifferenceDialog = false
                    )
                )
            }

            MarginTradeUiAction.OnConfirmSubmitHighPriceDiffOrder -> {
                // Confirming sets the flag and restarts from CheckLimitsError with submit on. The
                // limits and liquidation are checked again before OnSubmitOrder, which now skips
                // the price-gap dialog.
                highPriceDiffConfirmed = true
                updateModel(
                    currentModel().copy(
                        showHighPriceDifferenceDialog = false
                    )
                )
                sendAction(MarginTradeUiAction.CheckLimitsError(true))
            }

            is MarginTradeUiAction.OnValueChanged -> {
                // Each input is accepted only when its fraction digits fit the market's scale:
                // quoteDecimal for price and total, baseDecimal for amount. Longer text is dropped
                // and the field keeps its old value. Before a market loads, the limit is 0 digits.
                // Example: with quoteDecimal 2, the price "12.345" has three digits and is
                // ignored.
                val value = action.value
                when (action.inputType) {
                    InputType.Price -> {
                        val valueCount = value.countDecimalDigits()
                        if (valueCount <= (currentModel().marketDetails?.quoteDecimal() ?: 0)) {
                            // Amount, balance and last price are read here and passed on. The
                            // price field takes the new text at once, and the total and slider
                            // follow in reduceStatePrice.
                            val amountVal = currentModel().amountTabModel.textFieldAmount.parseBigDecimal()
                            val priceVal = value.parseBigDecimal()
                            val lastPriceVal = currentModel().marketDetails?.market?.price.parseBigDecimal()
                            val balanceVal = currentModel().marginAssetDetails?.asset?.availableValue.parseBigDecimal()
                            updateModel(
                                currentModel().copy(
                                    amountTabModel = currentModel().amountTabModel.copy(
                                        textFieldPrice = value,
                                        tabCardPriceError = null
                                    )
                                )
                            )
                            // The helper runs in a coroutine with the values captured above, not
                            // values re-read from the model.
                            viewModelScope.launch {
                                reduceStatePrice(value, amountVal, priceVal, balanceVal, lastPriceVal)
                            }
                        }
                    }

                    InputType.Amount -> {
                        val valueCount = value.countDecimalDigits()
                        if (valueCount <= (currentModel().marketDetails?.baseDecimal() ?: 0)) {
                            // The amount field is not written here. reduceStateAmount writes it
                            // together with the new total.
                            val amountVal = value.parseBigDecimal()
                            val priceVal = currentModel().amountTabModel.textFieldPrice.parseBigDecimal()
                            val totalVal = currentModel().amountTabModel.textFieldTotal.parseBigDecimal()
                            val lastPriceVal = currentModel().marketDetails?.market?.price.parseBigDecimal()
                            val balanceVal = currentModel().marginAssetDetails?.asset?.availableValue.parseBigDecimal()
                            viewModelScope.launch {
                                reduceStateAmount(value, amountVal, priceVal, balanceVal, lastPriceVal, totalVal)
                            }
                        }
                    }

                    InputType.Total -> {
                        val valueCount = value.countDecimalDigits()
                        if (valueCount <= (currentModel().marketDetails?.quoteDecimal() ?: 0)) {
                            val totalVal = value.parseBigDecimal()
                            val priceVal = currentModel().amountTabModel.textFieldPrice.parseBigDecimal()
                            val amountVal = currentModel().amountTabModel.textFieldAmount.parseBigDecimal()
                            val lastPriceVal = currentModel().marketDetails?.market?.price.parseBigDecimal()
                            val balanceVal = currentModel().marginAssetDetails?.asset?.availableValue.parseBigDecimal()
                            // Same margin rules as the slider branch: total / leverage for Buy,
                            // and amount × last price / leverage for Sell.
                            var approximateFee = "---"
                            when (currentModel().selectedTradeSide) {
                                SpotTradeSide.Buy -> {
                                    if (totalVal.isGreaterThan(BigDecimal.ZERO)) {
                                        approximateFee = totalVal
                                            .divideSafelyWithDefaults(currentModel().selectedLeverage, getAmountScale())
                                            .toPlainString()
                                            .formatWithGrouping()
                                    }
                                }

                                SpotTradeSide.Sell -> {
                                    val positionValue = amountVal.multiply(lastPriceVal)
                                    val marginValue = positionValue.divideSafelyWithDefaults(
                                        currentModel().selectedLeverage,
                                        if (currentModel().marketDetails?.market?.isIrtMarket == true) 0
                                        else 2
                                    )
                                    if (marginValue.isGreaterThan(BigDecimal.ZERO)) {
                                        approximateFee = marginValue.toPlainString()
                                    }
                                }
                            }
                            // The slider is derived back from the typed total as total × 100 /
                            // (leverage × balance), capped at 100. Example: total 2500 with
                            // leverage 5 and balance 1000 gives 250000 / 5000 = 50.
                            val sliderPositVal = totalVal.multiply(BigDecimal(100))
                                .divideSafelyWithDefaults(currentModel().selectedLeverage.multiply(balanceVal))
                                .toFloat()
                            updateModel(
                                currentModel().copy(
                                    selectedSliderValue = if (sliderPositVal > 100f) 100f else sliderPositVal,
                                    approximateFee = approximateFee,
                                    amountTabModel = currentModel().amountTabModel.copy(
                                        textFieldTotal = value,
                                        tabCardTotalError = null
                                    ),
                                    isMarginBalanceNotEnough = false
                                )
                            )
                            // Then the amount is derived from the new total, or the price when no
                            // price is set.
                            viewModelScope.launch {
                                reduceStateTotal(totalVal, priceVal, amountVal, value)
                            }
                        }
                    }
                    // The margin form has no stop or trailing fields.
                    else -> Unit
                }
            }

            is MarginTradeUiAction.OnChangeOrderBookDisplayType -> {
                // Only switches how the order book is shown. The book data stays the same.
                updateModel(
                    currentModel().copy(
                        orderBookDisplayType = action.displayType
                    )
                )
            }

            is MarginTradeUiAction.OnOrdersTabClicked -> {
                // Only changes which orders tab is selected. Both lists stay loaded.
                updateModel(
                    currentModel().copy(
                        selectedOrdersTab = action.tab
                    )
                )
            }

            MarginTradeUiAction.OnProfitAndLossCheckClicked -> {
                // Toggles the take-profit/stop-loss card. Any limits already set are kept.
                updateModel(
                    currentModel().copy(
                        amountTabModel = currentModel().amountTabModel.copy(
                            profitAndLossTabCardExpanded = !currentModel().amountTabModel.profitAndLossTabCardExpanded
                        )
                    )
                )
            }

            is MarginTradeUiAction.OnSelectedLeverage -> {
                // A new leverage keeps the total and moves the slider: total × 100 / (leverage ×
                // balance) at scale 0, capped at 100. Example: total 2500 with balance 1000 gives
                // 50 at leverage 5. At leverage 2 it gives 125, which is capped to 100.
                val totalVal = currentModel().amountTabModel.textFieldTotal.parseBigDecimal()
                val amountVal = currentModel().amountTabModel.textFieldAmount.parseBigDecimal()
                val lastPriceVal = currentModel().marketDetails?.market?.price.parseBigDecimal()
                val balanceVal = currentModel().marginAssetDetails?.asset?.availableValue.parseBigDecimal()
                val leverageVal = totalVal
                    .multiply(BigDecimal(100))
                    .divideSafelyWithDefaults(action.leverage.multiply(balanceVal), 0)
                    .toFloat()
                val sliderPositionValue = if (leverageVal > 100f) 100f else leverageVal
                // The margin is computed with the new leverage from the action, because the model
                // still holds the old one at this point.
                var approximateFee = "---"
                when (currentModel().selectedTradeSide) {
                    SpotTradeSide.Buy -> {
                        if (totalVal.isGreaterThan(BigDecimal.ZERO))
                            approximateFee = totalVal
                                .divideSafelyWithDefaults(action.leverage, getAmountScale())
                                .toPlainString()
                                .formatWithGrouping()
                    }

                    SpotTradeSide.Sell -> {
                        val marginFee = amountVal.multiply(lastPriceVal).divideSafelyWithDefaults(
                            action.leverage,
                            if (currentModel().marketDetails?.market?.isIrtMarket == true) 0
                            else 2
                        )
                        if (marginFee.isGreaterThan(BigDecimal.ZERO))
                            approximateFee = marginFee.toPlainString()
                    }
                }
                // Slider, leverage and margin are written together. The total and amount fields
                // keep their text.
                updateModel(
                    currentModel().copy(
                        selectedSliderValue = sliderPositionValue,
                        selectedLeverage = action.leverage,
                        approximateFee = approximateFee
                    )
                )
            }

            is MarginTradeUiAction.SetLimits -> {
                // Limits arrive from the limits sheet and are stored unchecked; CheckLimitsError
                // validates them. Nothing is stored when the state has no data.
                val currentModel = currentState.data
                if (currentModel != null) {
                    updateModel(
                        currentModel.copy(
                            currentMarginOrderLimitState = action.limits
                        )
                    )
                }
            }

            MarginTradeUiAction.ClearLimits -> {
                // With the limits dropped, a later CheckLimitsError with submit on skips every
                // limit rule.
                updateModel(
                    currentState.data?.copy(
                        currentMarginOrderLimitState = null
                    )
                )
            }

            is MarginTradeUiAction.ShowLiquidityRiskDialog -> {
                // Shows a liquidation price given by the action. The pre-submit risk check uses a
                // separate flag for its own dialog.
                updateModel(
                    currentState.data?.copy(
                        showLiquidityRiskDialog = true,
                        selectedLiquidityPrice = action.liquidityPrice
                    )
                )
            }

            MarginTradeUiAction.DismissLiquidityRiskDialog -> {
                // One dismiss closes both the liquidation-risk dialog and the limit-price error
                // dialog.
                updateModel(
                    currentState.data?.copy(
                        showHighLimitPriceErrorDialog = false,
                        showLiquidityRiskDialog = false
                    )
                )
            }

            is MarginTradeUiAction.SelectedPositionToShare -> {
                updateModel(
                    currentModel().copy(
                        selectedPositionToShare = action.position
                    )
                )
            }

            is MarginTradeUiAction.CheckLimitsError -> {
                // With no limits and a submit request, the rules are skipped. Otherwise a zero
                // value means that limit is unset. For Buy the stop loss must be below the form
                // price and the take profit above it; for Sell it is the reverse. Only the first
                // broken rule is shown. Example: a Buy at 100 with stop loss 105 gives
                // buy_loss_limit_error showing 100.
                val model = currentModel().currentMarginOrderLimitState
                if (model == null && action.shouldSubmit) {
                    sendAction(MarginTradeUiAction.CheckLiquidityRiskBeforeSubmitOrder)
                    return
                }
                // Mended: a blank limit parses to 0.0, which "!= BigDecimal.ZERO" (equals weighs the scale)
                // took for a set limit, so a stop loss without a take profit was always refused.
                val takeProfitVal = model?.takeProfit.parseBigDecimal().stripTrailingZeros()
                val stopLossVal = model?.stopLoss.parseBigDecimal().stripTrailingZeros()
                val priceVal = currentModel().amountTabModel.textFieldPrice.parseBigDecimal()
                when (currentModel().selectedTradeSide) {
                    SpotTradeSide.Buy -> {
                        // The rule is strict, so a stop loss equal to the price also fails. Stop
                        // loss is checked before take profit for Buy.
                        if (!stopLossVal.isLessThan(priceVal) &&
                            stopLossVal != BigDecimal.ZERO) {
                            updateModel(
                                currentState.data?.copy(
                                    currentMarginOrderLimitsError = InfoType.Error(
                                        UiText.StringResource(
                                            R.string.buy_loss_limit_error,
                                            priceVal.toPlainString()
                                        )
                                    ),
                                )
                            )
                            return
                        } else if (!takeProfitVal.isGreaterThan(priceVal) &&
                            takeProfitVal != BigDecimal.ZERO) {
                            updateModel(
                                currentState.data?.copy(
                                    currentMarginOrderLimitsError = InfoType.Error(
                                        UiText.StringResource(
                                            R.string.buy_profit_limit_error,
                                            priceVal.toPlainString()
                                        )
                                    ),
                                )
                            )
                            return
                        }
                    }

                    SpotTradeSide.Sell -> {
                        // For Sell, take profit is checked first and must be strictly below the
                        // price. The stop loss must then be strictly above it.
                        if (!takeProfitVal.isLessThan(priceVal) &&
                            takeProfitVal != BigDecimal.ZERO) {
                            updateModel(
                                currentState.data?.copy(
                                    currentMarginOrderLimitsError = InfoType.Error(
                                        UiText.StringResource(
                                            R.string.sell_profit_limit_error,
                                            priceVal.toPlainString()
                                        )
                                    ),
                                )
                            )
                            return
                        } else if (!stopLossVal.isGreaterThan(priceVal) &&
                            stopLossVal != BigDecimal.ZERO) {
                            updateModel(
                                currentState.data?.copy(
                                    currentMarginOrderLimitsError = InfoType.Error(
                                        UiText.StringResource(
                                            R.string.sell_loss_limit_error,
                                            priceVal.toPlainString()
                                        )
                                    ),
                                )
                            )
                            return
                        }
                    }
                }

                // Every rule passed, so the old error is cleared. With shouldSubmit, the chain
                // goes on to the liquidation check. A rule that fails above returns before this
                // point, so no order is sent.
                updateModel(
                    currentState.data?.copy(
                        currentMarginOrderLimitsError = null
                    )
                )
                if (action.shouldSubmit) {
                    sendAction(MarginTradeUiAction.CheckLiquidityRiskBeforeSubmitOrder)
                }
            }

            MarginTradeUiAction.ClearLimitsError -> {
                // Only clears the error. The limits themselves stay.
                updateModel(
                    currentState.data?.copy(
                        currentMarginOrderLimitsError = null
                    )
                )
            }

            MarginTradeUiAction.DismissProfitLossSheet -> {
                val currentModel = currentState.data
                // Collapsing the sheet keeps any limits already stored.
                updateModel(
                    currentModel?.copy(
                        profitLossSheetState = BottomSheetValue.Collapsed
                    )
                )
            }

            is MarginTradeUiAction.ShowLimitsSheet -> {
                // Opens the limits sheet and records which limit type is being edited.
                updateModel(
                    currentState.data?.copy(
                        profitLossSheetState = BottomSheetValue.Expanded,
                        currentEditLimitsType = action.type
                    )
                )
            }

            MarginTradeUiAction.OnDepositIRTClicked -> {
                // Opens the deposit screen in transfer mode.
                setState(
                    LooseState.Navigation(
                        NavRoutes.Wallet.DepositScreenRoute(transfer = true)
                    )
                )
            }

            is MarginTradeUiAction.NavigateToNetworkChooser -> {
                // Navigates only when the state holds data. Symbol and name come from the action.
                if (currentState.data != null) {
                    val transaction = "1" // the chooser's key of TransactionSide.Deposit
                    setState(
                        LooseState.Navigation(
                            NavRoutes.Wallet.NetworkChooserBottomSheetRoute(
                                symbol = action.coinId,
                                faName = action.coinName,
                                type = transaction
                            )
                        )
                    )
                }
            }

            is MarginTradeUiAction.OnNetworkSelected -> {
                // Without networks nothing happens. Otherwise the chosen networks are stored in
                // depositWithdrawUtil before navigating, so they are in place when the deposit
                // route opens.
                action.networks?.let {
                    val cryptoWithdrawDepositArg = CryptoWithdrawDepositArg(
                        networks = it,
                        selectedNetwork = action.network
                    )
                    depositWithdrawUtil.setCryptoWithdrawDepositArg(cryptoWithdrawDepositArg)
                    setState(
                        LooseState.Navigation(NavRoutes.Wallet.DepositCryptoRoute)
                    )
                }
            }

            MarginTradeUiAction.OnTransferSucceeded -> {
                // After a transfer, the total's error is cleared and the asset reloads to pick up
                // the new balance.
                updateModel(
                    currentModel().copy(
                        amountTabModel = currentModel().amountTabModel.copy(
                            tabCardTotalError = null
                        )
                    )
                )
                sendAction(MarginTradeUiAction.GetMarginAssetDetails)
            }

            is MarginTradeUiAction.CheckForCoinRiskWarning -> {
                // Cancels any earlier check before starting one for this market in the Margin
                // section.
                coinRiskWarningJob?.cancel()
                coinRiskWarningJob = collectCheckForCoinRiskWarning(
                    { isLifecycleResumed },
                    action.baseCoin,
                    action.quoteCoin,
                    CoinRiskWarningSection.Margin,
                    getCoinRiskWarningUseCase,
                    hasHighRiskAlertItemUseCase,
                    addHighRiskAlertItemUseCase
                )
            }

            is MarginTradeUiAction.CancelGetCoinRiskWarning -> {
                coinRiskWarningJob?.cancel()
                // Clearing the reference leaves no finished job behind for the next check to
                // cancel.
                coinRiskWarningJob = null
            }

            is MarginTradeUiAction.SetLifecycleState -> {
                // The coin risk check reads this through its lambda.
                isLifecycleResumed = action.isResumed
            }
        }
    }

    /**
     * Unsubscribes the user's open orders and positions, the bonus for the base coin, and the
     * detail, trade and both order-book streams of the market held in the model. unsubscribe is
     * called inside a launched coroutine.
     */
    private fun unSubscribeFromAllEvents() {
        viewModelScope.launch {
            // The model is read inside the coroutine. GetMarketDetails calls this before storing
            // the new market, so these are the names of the market being left.
            val model = currentModel()
            val (base, quote) = model.baseCoinName to model.quoteCoinName
            proSocketManager.unsubscribe(SocketEvent.MarginOpenOrders)
            proSocketManager.unsubscribe(SocketEvent.MarginBonusChanged(model.baseCoinName))
            proSocketManager.unsubscribe(SocketEvent.MarketDetailsChanges(base, quote))
            proSocketManager.unsubscribe(SocketEvent.MarketTrades(base, quote))
            proSocketManager.unsubscribe(SocketEvent.MarketBuyOrdersChanges(base, quote))
            proSocketManager.unsubscribe(SocketEvent.MarketSellOrdersChanges(base, quote))
            proSocketManager.unsubscribe(SocketEvent.MarginOpenPositions)
        }
    }

    /**
     * Recomputes total and slider after a price edit: total = amount × price, with the last market
     * price used for a blank price. Example: amount 2, blank price and last price 150 give a total
     * of 300. With leverage 5 and balance 100 the slider is 300 × 100 / 500 = 60.
     */
    private fun reduceStatePrice(
        price: String,
        amountVal: BigDecimal,
        priceVal: BigDecimal,
        balanceVal: BigDecimal,
        lastPriceVal: BigDecimal,
    ) {
        // An empty price field falls back to the last market price.
        val effectivePrice = if (price.isBlank()) lastPriceVal else priceVal
        val totalVal = amountVal.multiply(effectivePrice)
        val sliderPositVal = totalVal.multiply(BigDecimal(100))
            .divideSafelyWithDefaults(currentModel().selectedLeverage.multiply(balanceVal))
            .toFloat()
        // The slider is capped at 100. The total is cut DOWN to the quote scale, and a zero total
        // empties the field. The amount field is not touched.
        updateModel(
            currentModel().copy(
                selectedSliderValue = if (sliderPositVal > 100f) 100f else sliderPositVal,
                amountTabModel = currentModel().amountTabModel.copy(
                    textFieldTotal = if (totalVal.isNumericallyEqual(BigDecimal.ZERO)) ""
                    else totalVal.setScale(getAmountScale(), RoundingMode.DOWN)
                        .stripTrailingZeros()
                        .toPlainString()
                )
            )
        )
    }

    /**
     * After an amount edit the total becomes amount × price, using the last price when the form
     * price is not above zero. A blank amount keeps the previous total. Example: amount 0.5 with
     * no price and a last price of 40000 gives a total of 20000.
     */
    private fun reduceStateAmount(
        amount: String,
        amountVal: BigDecimal,
        priceVal: BigDecimal,
        balanceVal: BigDecimal,
        lastPriceVal: BigDecimal,
        totalVal: BigDecimal,
    ) {
        val effectivePrice = if (priceVal.isGreaterThan(BigDecimal.ZERO)) priceVal else lastPriceVal
        val newTotalVal = if (amount.isBlank()) totalVal else amountVal.multiply(effectivePrice)
        val sliderPositVal = newTotalVal.multiply(BigDecimal(100))
            .divideSafelyWithDefaults(currentModel().selectedLeverage.multiply(balanceVal))
            .toFloat()
        // The amount text is stored as typed and its error cleared. The total is cut DOWN to the
        // quote scale, and the slider follows the new total.
        updateModel(
            currentModel().copy(
                selectedSliderValue = if (sliderPositVal > 100f) 100f else sliderPositVal,
                amountTabModel = currentModel().amountTabModel.copy(
                    textFieldAmount = amount,
                    textFieldTotal = if (newTotalVal.isNumericallyEqual(BigDecimal.ZERO)) ""
                    else newTotalVal.setScale(getAmountScale(), RoundingMode.DOWN)
                        .stripTrailingZeros()
                        .toPlainString(),
                    tabCardAmountError = null
                )
            )
        )
    }

    /**
     * After a total edit, with a price set, amount = total / price at getPriceScale; a blank total
     * or a zero result empties the amount. With no price but an amount, price = total / amount at
     * the quote scale. Otherwise nothing changes. Example: total 500 at price 250 gives amount 2.
     * Total 500 with no price and amount 4 gives price 125.
     */
    private fun reduceStateTotal(
        totalVal: BigDecimal,
        priceVal: BigDecimal,
        amountVal: BigDecimal,
        total: String,
    ) {
        if (priceVal.isGreaterThan(BigDecimal.ZERO)) {
            val calculatedAmount = totalVal.divideSafelyWithDefaults(priceVal, getPriceScale())
            updateModel(
                currentModel().copy(
                    amountTabModel = currentModel().amountTabModel.copy(
                        textFieldAmount = if (total.isBlank() || calculatedAmount.isNumericallyEqual(BigDecimal.ZERO)) ""
                        else calculatedAmount.stripTrailingZeros().toPlainString()
                    )
                )
            )
        } else if (amountVal.isGreaterThan(BigDecimal.ZERO)) {
            val calculatedPrice = totalVal.divideSafelyWithDefaults(amountVal, getAmountScale())
            updateModel(
                currentModel().copy(
                    amountTabModel = currentModel().amountTabModel.copy(
                        textFieldPrice = calculatedPrice.stripTrailingZeros().toPlainString()
                    )
                )
            )
        }
    }
}
