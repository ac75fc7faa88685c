/*
 * Drives the spot order screen: each action reaching handleAction either edits the immutable
 * SpotTradeUiModel through updateUiModel or starts a use-case flow through collectFlow. Choosing a
 * market is the root step, because its details arrive first and only then are the order book, open
 * orders and balances loaded and the socket channels bound. A newer market cancels the older
 * market's detail and balance loads. Each order type keeps its own form: onValueChanged and inStep
 * keep its fields in step, checkForm checks it and toRequest turns it into a SpotTradeRequest.
 * Lists from the socket, collected in init, overwrite the loaded book sides whenever they emit.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.ordersHistory.OrdersHistoryTab
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.PageState
import com.cytario.core.ui.component.PrefixedNumericAction
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.pro.markets.domain.entity.MarketOrder
import com.cytario.pro.markets.domain.entity.MarketOrderBooks
import com.cytario.pro.markets.domain.usecase.GetMarketDetailsUseCase
import com.cytario.pro.markets.domain.usecase.GetMarketOrderBooksUseCase
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem
import com.cytario.services.pro.orders.domain.usecase.spot.CancelSpotOrderUseCase
import com.cytario.services.pro.orders.domain.usecase.spot.GetSpotHistoryUseCase
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import com.cytario.services.pro.trade.domain.entity.SpotTradeRequest
import com.cytario.services.pro.assets.domain.entity.asset.MarketBalanceDetails
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetMarketAssetDetailsUseCase
import com.cytario.services.pro.trade.domain.usecase.SubmitSpotOrderUseCase
import com.cytario.socket.pro.ProSocketManager
import com.cytario.socket.pro.model.SocketEvent
import com.cytario.spot_trade.core.InputType
import com.cytario.spot_trade.presentation.model.LimitOrderUiModel
import com.cytario.spot_trade.presentation.model.MarketOrderUiModel
import com.cytario.spot_trade.presentation.model.OcoOrderUiModel
import com.cytario.spot_trade.presentation.model.StopLimitOrderUiModel
import com.cytario.spot_trade.presentation.model.StopMarketUiModel
import com.cytario.spot_trade.presentation.model.TrailingStopUiModel
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.parseBigDecimal
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The spot trade screen's state: the chosen market and its order types, the order book, the
 * user's open orders, the order form of each order type, placing an order and cancelling one. The
 * pro socket keeps the order book and the open orders live once the market's details are in.
 */
@HiltViewModel
class SpotTradeViewModel @Inject constructor(
    private val getMarketDetailsUseCase: GetMarketDetailsUseCase,
    private val getMarketOrderBooksUseCase: GetMarketOrderBooksUseCase,
    private val submitSpotOrderUseCase: SubmitSpotOrderUseCase,
    private val getSpotHistoryUseCase: GetSpotHistoryUseCase,
    private val cancelSpotOrderUseCase: CancelSpotOrderUseCase,
    val userUtil: UserUtil,
    private val getMarketAssetDetailsUseCase: GetMarketAssetDetailsUseCase,
    val proSocketManager: ProSocketManager,
) : BaseViewModel<SpotTradeUiModel, UiState<SpotTradeUiModel>, SpotTradeUiAction>(
    StickyState.Success(SpotTradeUiModel())
) {

    /** True when a submit was refused by the form's own checks (the screen shakes the form). */
    val mutableActions = MutableSharedFlow<Boolean>()

    /**
     * This is a getter, not a stored value, so every read calls currentModel() again and sees the
     * newest model; methods that need one consistent snapshot copy it into a local first.
     */
    val currentModel: SpotTradeUiModel get() = currentModel()

    /**
     * Runs once at construction, before any action arrives. The three collectors live as long as
     * viewModelScope, and filterIsInstance drops any emission that is not the expected list type.
     */
    init {
        // The socket's book sides and the user's open orders replace what the loads put there.
        proSocketManager.buyOrders.filterIsInstance<List<MarketOrder>>()
            .onEach { updateUiModel(currentModel.copy(buyOrders = it.toMutableStateList<Any>(), orderBookViewState = ViewState.Content)) }
            .launchIn(viewModelScope)
        // Mirrors the buy side: each emission replaces the whole sellOrders list and sets the book
        // to Content, even if an earlier REST load had failed.
        proSocketManager.sellOrders.filterIsInstance<List<MarketOrder>>()
            .onEach { updateUiModel(currentModel.copy(sellOrders = it.toMutableStateList<Any>(), orderBookViewState = ViewState.Content)) }
            .launchIn(viewModelScope)
        // Unlike the book sides, open-order emissions are handed to openOrdersObserverItems rather
        // than copied into the model here.
        proSocketManager.spotHistory.filterIsInstance<List<SpotOpenOrderItem>>()
            .onEach { openOrdersObserverItems(it) }
            .launchIn(viewModelScope)
    }

    // handleAction, as the screen's disposal and the compiled action lambdas call it (onAction hands on to it).
    override fun handleAction(action: SpotTradeUiAction) {
        // Any action without a branch below falls into else and does nothing, so a new
        // SpotTradeUiAction has no effect until it gets one.
        when (action) {
            is SpotTradeUiAction.GetMarketDetails -> getMarketDetails(action.baseCoin, action.quoteCoin)
            // Both reloads return at once while no market is selected, since they read the pair
            // from selectedMarket.
            SpotTradeUiAction.GetOrderBookList -> getOrderBook()
            SpotTradeUiAction.GetOpenOrders -> getOpenOrders()
            // Sent by the screen at each start; it fell into the else branch below before, so the
            // balance line and the slider never had the user's balances.
            SpotTradeUiAction.GetMarketAssetDetails -> getBalances()
            // Refresh reruns getMarketDetails for the chosen pair, which also reloads the book,
            // open orders and balances and binds the sockets again; with no market chosen it does
            // nothing.
            SpotTradeUiAction.OnRefresh -> currentModel.selectedMarket?.market?.let {
                getMarketDetails(it.baseCoinSymbol, it.quoteCoinSymbol)
            }
            is SpotTradeUiAction.OnChangeTradeSide -> updateUiModel(
                currentModel.copy(tradeSide = action.side, sliderValue = 0f).resetForms()
            )
            is SpotTradeUiAction.OnTradeTypeClicked -> updateUiModel(
                currentModel.copy(selectedSpotTradeType = action.type, sliderValue = 0f)
            )
            is SpotTradeUiAction.OnSpotCategoryClicked -> updateUiModel(
                currentModel.copy(selectedSpotTradeType = action.categoryType, sliderValue = 0f)
            )
            is SpotTradeUiAction.OnOrderBookPriceClicked -> onValueChanged(action.price, InputType.Price)
            is SpotTradeUiAction.OnValueChanged -> onValueChanged(action.value, action.inputType)
            is SpotTradeUiAction.OnSliderValueChanged -> onSliderValueChanged(action.value)
            is SpotTradeUiAction.OnAmountFocusChanged -> updateUiModel(currentModel.copy(isAmountFocused = action.isFocused))
            is SpotTradeUiAction.OnStopFocusChanged -> updateUiModel(currentModel.copy(isStopFocused = action.isFocused))
            is SpotTradeUiAction.OnChangeOrderBookDisplayType -> updateUiModel(
                currentModel.copy(selectedOrderBookDisplayType = action.type)
            )
            // Submitting can stop at the form check or at the price difference dialog;
            // OnConfirmSubmitHighPriceDiffOrder enters the same path again with the confirmation
            // flag set.
            SpotTradeUiAction.OnSubmitOrder -> submitOrder()
            SpotTradeUiAction.OnDismissLimitOrderSubmittedDialog -> updateUiModel(
                currentModel.copy(showLimitOrderSubmittedDialog = false)
            )
            is SpotTradeUiAction.OnCancelOrderClicked -> updateUiModel(
                currentModel.copy(orderToCancel = action.order, showCancelDialog = true)
            )
            // Dismissing also clears orderToCancel, so a later OnConfirmCancelOrder without a
            // fresh click returns early in cancelOrder.
            SpotTradeUiAction.OnDismissCancelOrderDialog -> updateUiModel(
                currentModel.copy(orderToCancel = null, showCancelDialog = false)
            )
            SpotTradeUiAction.OnConfirmCancelOrder -> cancelOrder()
            // The screen left composition (its socket channels released): it shows loading until
            // its market is asked for again.
            SpotTradeUiAction.SetLoadingState -> setState(StickyState.Loading(currentModel))
            // The trailing stop's delta steps by 0.1 (the first commit's reducer).
            is SpotTradeUiAction.OnDeltaFieldAction -> onDeltaFieldAction(action)
            // The screen's ways out, as the margin form's view model takes them.
            SpotTradeUiAction.OnNavigateToAuthenticationScreen -> setState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
            // A guest goes to the mobile sign-in route instead; a signed-in user opens the orders
            // history on the spot tab, chosen by its tabIndex.
            SpotTradeUiAction.OnNavigateToOrdersHistory -> setState(
                LooseState.Navigation(
                    if (userUtil.isLoggedIn()) NavRoutes.NewOrders.OrdersNavigationRoute(OrdersHistoryTab.Spot.tabIndex)
                    else NavRoutes.AuthenticationNav.Mobile
                )
            )
            SpotTradeUiAction.OnNavigateToDepositIRT -> setState(LooseState.Navigation(NavRoutes.Wallet.DepositScreenRoute(transfer = true)))
            SpotTradeUiAction.OnBuyCryptoClicked -> setState(LooseState.Navigation(NavRoutes.Trade.BuyAndSellRoute))
            SpotTradeUiAction.OnDismissHighPriceDifferenceDialog -> updateUiModel(currentModel.copy(showHighPriceDifferenceWarningDialog = false))
            // The flag has to be set before submitOrder runs, or its ten-times check would open
            // the dialog again; submitOrder clears the flag once it gets past that check.
            SpotTradeUiAction.OnConfirmSubmitHighPriceDiffOrder -> {
                highPriceDiffConfirmed = true
                updateUiModel(currentModel.copy(showHighPriceDifferenceWarningDialog = false))
                // submitOrder reads the model again, which now has the dialog closed and the form
                // as it was.
                submitOrder()
            }
            else -> Unit
        }
    }

    /** Releases the market's and the user's socket channels (the screen leaving composition). */
    fun unSubscribeFromAllEvents() {
        // The release runs in viewModelScope, so this method returns before any channel is
        // released, and clearing the scope cancels calls that are still pending.
        viewModelScope.launch {
            // Both coin names are read before any unsubscribe call, so every market channel below
            // targets the same pair even if the current model changes while these suspend calls run.
            val baseCoinName = currentModel.getBaseCoinCode()
            val quoteCoinName = currentModel.getQuoteCoinCode()
            // Inside apply, unqualified names resolve on the manager first, which is why the view
            // model's userUtil is named through this@SpotTradeViewModel below.
            proSocketManager.apply {
                // The three public market channels are keyed by the base and quote pair; they are
                // always released, whatever the login state.
                unsubscribe(
                    event = SocketEvent.MarketDetailsChanges(
                        baseSymbol = baseCoinName,
                        quoteSymbol = quoteCoinName
                    )
                )
                unsubscribe(
                    event = SocketEvent.MarketBuyOrdersChanges(
                        baseSymbol = baseCoinName,
                        quoteSymbol = quoteCoinName
                    )
                )
                unsubscribe(
                    event = SocketEvent.MarketSellOrdersChanges(
                        baseSymbol = baseCoinName,
                        quoteSymbol = quoteCoinName
                    )
                )

                // Private channels are only subscribed for a logged-in user
                if (this@SpotTradeViewModel.userUtil.isLoggedIn()) {
                    // These two channels carry no market pair, so releasing them is the same call
                    // whichever market was open.
                    unsubscribe(
                        event = SocketEvent.AssetsBalanceCoin
                    )
                    unsubscribe(
                        event = SocketEvent.PrivateOrdersChanged
                    )
                }

            }
        }
    }

    // The loads of the market last asked for; a newer market cancels them, so a late answer for
    // the previous market (the host opens with its default market, then the route's) cannot
    // overwrite the chosen one's details or balances.
    private var marketJob: Job? = null

    // Set once the user confirms a limit price far from the market's (the high price difference dialog).
    private var highPriceDiffConfirmed = false
    /**
     * Holds the running balance load; getBalances and getMarketDetails cancel it so that only the
     * newest market's balances land.
     */
    private var balancesJob: Job? = null

    /**
     * The new load is passed to collectFlow together with a GetMarketDetails action for the same
     * pair.
     */
    private fun getMarketDetails(baseCoin: String, quoteCoin: String) {
        marketJob?.cancel()
        // The balance load is cancelled too, because the new market's balances are asked for only
        // after its details arrive.
        balancesJob?.cancel()
        // Everything below runs inside the result block, so the book, open orders, balances and
        // sockets start only once a details result for this market has arrived.
        marketJob = collectFlow(
            flow = getMarketDetailsUseCase(baseCoin, quoteCoin),
            action = SpotTradeUiAction.GetMarketDetails(baseCoin, quoteCoin),
        ) { result ->
            val details = result.data as MarketDetails
            // A null list of order types becomes empty, and the fallback chain below handles that
            // case.
            val types = details.marketOrderTypes.orEmpty()
            // The selected order type survives a market change only if the new market offers it;
            // otherwise the market's first type is taken, or Limit when it lists none. Example:
            // with StopLimit selected and a market offering Limit and Market, Limit is chosen. The
            // forms are reset because prices typed for the old market do not apply.
            updateUiModel(
                currentModel.copy(
                    selectedMarket = details,
                    availableSpotTradeTypes = types,
                    selectedSpotTradeType = currentModel.selectedSpotTradeType.takeIf { it in types }
                        ?: types.firstOrNull() ?: SpotTradeCategoryType.Limit,
                    isLoggedIn = userUtil.isLoggedIn(),
                ).resetForms()
            )
            // These three loads read selectedMarket from the model written just above, so they
            // have to come after that updateUiModel call.
            getOrderBook()
            getOpenOrders()
            getBalances()
            // Public market updates are bound for every user, the private ones for a signed-in user.
            viewModelScope.launch {
                // The binds run in their own coroutine on viewModelScope, started after the three
                // loads, so the result block does not wait for them.
                onBindMarketDetailPublic()
                if (userUtil.isLoggedIn()) onBindToPrivate()
            }
        }
    }

    /** The signed-in user's free balance in both coins of the chosen market; a guest has none. */
    private fun getBalances() {
        // Nothing is loaded until a market is chosen, and a guest keeps whatever balanceDetails
        // already holds.
        val market = currentModel.selectedMarket?.market ?: return
        if (!userUtil.isLoggedIn()) return
        // A new load replaces one that is still running, so two answers cannot land out of order.
        balancesJob?.cancel()
        // The result replaces balanceDetails as a whole; the slider reads each coin's
        // availableValue from it.
        balancesJob = collectFlow(
            flow = getMarketAssetDetailsUseCase.getMarketAssetDetails(market.baseCoinSymbol, market.quoteCoinSymbol),
            showLoading = false,
        ) { result ->
            updateUiModel(currentModel.copy(balanceDetails = result.data as MarketBalanceDetails))
        }
    }

    /**
     * Loads the order book over REST; the socket collectors in init later write to the same two
     * lists.
     */
    private fun getOrderBook() {
        val market = currentModel.selectedMarket?.market ?: return
        // This load is not kept in a job, so overlapping loads can both land; the book state goes
        // to Loading and then to Content or Failed through the callbacks given here.
        collectFlow(
            flow = getMarketOrderBooksUseCase(market.baseCoinSymbol, market.quoteCoinSymbol),
            showLoading = false,
            onLoading = { updateUiModel(currentModel.copy(orderBookViewState = ViewState.Loading)) },
            onError = { updateUiModel(currentModel.copy(orderBookViewState = ViewState.Failed)) },
        ) { result ->
            val book = result.data as MarketOrderBooks
            // Null sides become empty lists, and both are stored as snapshot state lists typed
            // Any, the same way the socket collectors store them.
            updateUiModel(
                currentModel.copy(
                    buyOrders = book.buyOrderList.orEmpty().toMutableStateList<Any>(),
                    sellOrders = book.sellOrderList.orEmpty().toMutableStateList<Any>(),
                    orderBookViewState = ViewState.Content,
                )
            )
        }
    }

    /** The signed-in user's open orders in the chosen market; a guest has none to load. */
    private fun getOpenOrders() {
        val market = currentModel.selectedMarket?.market ?: return
        if (!userUtil.isLoggedIn()) {
            // The guest branch puts an empty snapshot list in place of openOrders without sending
            // any request, so no earlier list remains on screen.
            updateUiModel(currentModel.copy(openOrders = emptyList<Any>().toMutableStateList(), openOrderState = PageState.Empty))
            return
        }
        // The pair is sent as base, slash, quote; for example BTC and USDT give BTC/USDT, with the
        // open status.
        collectFlow(
            flow = getSpotHistoryUseCase(
                symbol = market.baseCoinSymbol + "/" + market.quoteCoinSymbol,
                status = SpotStatus.Open("0"),
            ),
            showLoading = false,
            onLoading = { updateUiModel(currentModel.copy(openOrderState = PageState.Loading)) },
            onError = { updateUiModel(currentModel.copy(openOrderState = PageState.Error())) },
        ) { result ->
            @Suppress("UNCHECKED_CAST")
            val orders = (result.data as Pagination<SpotOpenOrderItem>?)?.results.orEmpty()
            // An empty page shows Empty rather than Success, and a null page counts as empty
            // through the safe cast and orEmpty.
            updateUiModel(
                currentModel.copy(
                    openOrders = orders.toMutableStateList<Any>(),
                    openOrderState = if (orders.isEmpty()) PageState.Empty else PageState.Success,
                )
            )
        }
    }

    /** Writes [value] into the chosen order type's form and keeps its amount, price and total in step. */
    private fun onValueChanged(value: String, inputType: InputType) {
        // The model is read once, so every branch edits the same snapshot and a single
        // updateUiModel call writes the result back.
        val model = currentModel
        // Only the two price fields give a fresh price; for any other field this is null, and the
        // Limit branch falls back to the form's stored price.
        val price = when (inputType) { InputType.Price, InputType.LimitPrice -> value; else -> null }
        updateUiModel(
            when (model.selectedSpotTradeType) {
                // Typing into a field clears that field's info type, so an error set by checkForm
                // disappears as soon as the user edits it.
                SpotTradeCategoryType.Limit -> model.limitOrderUiModel.let {
                    val form = when (inputType) {
                        InputType.Price, InputType.LimitPrice -> it.copy(price = value, priceInfoType = null)
                        InputType.Amount -> it.copy(amount = value, amountInfoType = null)
                        InputType.Total -> it.copy(total = value, totalInfoType = null)
                        else -> it
                    }
                    // Example: price 2 and amount 3 give a total of 6; typing a total of 10
                    // afterwards gives an amount of 5.
                    val (amount, total) = model.inStep(price ?: form.price, form.amount, form.total, inputType)
                    model.copy(limitOrderUiModel = form.copy(amount = amount, total = total))
                }
                // Market and StopMarket keep one value field for both amount and total and skip
                // inStep, since they have no price of their own; typing a price is ignored for
                // Market.
                SpotTradeCategoryType.Market -> model.copy(
                    marketOrderUiModel = if (inputType == InputType.Total || inputType == InputType.Amount) {
                        // Amount and Total both write totalAmount and clear both hints.
                        model.marketOrderUiModel.copy(totalAmount = value, totalAmountInfoType = null, amountInfoType = null)
                    } else model.marketOrderUiModel
                )
                // Here Price and LimitPrice both fill limitPrice, and the total follows limitPrice
                // rather than stopPrice.
                SpotTradeCategoryType.StopLimit -> model.stopLimitOrderUiModel.let {
                    val form = when (inputType) {
                        InputType.StopPrice -> it.copy(stopPrice = value, stopPriceInfoType = null)
                        InputType.Price, InputType.LimitPrice -> it.copy(limitPrice = value, limitPriceInfoType = null)
                        InputType.Amount -> it.copy(amount = value, amountInfoType = null)
                        InputType.Total -> it.copy(total = value, totalInfoType = null)
                        else -> it
                    }
                    val (amount, total) = model.inStep(form.limitPrice, form.amount, form.total, inputType)
                    model.copy(stopLimitOrderUiModel = form.copy(amount = amount, total = total))
                }
                // OCO keeps price, stopPrice and limitPrice apart, and only price drives the
                // total.
                SpotTradeCategoryType.OCO -> model.ocoOrderUiModel.let {
                    val form = when (inputType) {
                        InputType.Price -> it.copy(price = value, priceInfoType = null)
                        InputType.StopPrice -> it.copy(stopPrice = value, stopInfoType = null)
                        InputType.LimitPrice -> it.copy(limitPrice = value, limitInfoType = null)
                        InputType.Amount -> it.copy(amount = value, amountInfoType = null)
                        InputType.Total -> it.copy(total = value, totalInfoType = null)
                        else -> it
                    }
                    val (amount, total) = model.inStep(form.price, form.amount, form.total, inputType)
                    model.copy(ocoOrderUiModel = form.copy(amount = amount, total = total))
                }
                // Only the stop price and the single total field are taken here; there is no
                // inStep, since the total is the only value this form keeps.
                SpotTradeCategoryType.StopMarket -> model.stopMarketUiModel.let {
                    model.copy(
                        stopMarketUiModel = when (inputType) {
                            InputType.StopPrice -> it.copy(stopPrice = value, stopInfoType = null)
                            InputType.Total, InputType.Amount -> it.copy(total = value, totalInfoType = null, amountInfoType = null)
                            else -> it
                        }
                    )
                }
                // Price fills the activation price, while the total follows limitPrice, so with no
                // limit price typed inStep leaves amount and total as they were typed.
                SpotTradeCategoryType.TrailingStop -> model.trailingStopUiModel.let {
                    val form = when (inputType) {
                        InputType.Price -> it.copy(price = value, activationPriceInfoType = null)
                        InputType.Delta -> it.copy(delta = value, deltaInfoType = null)
                        InputType.LimitPrice -> it.copy(limitPrice = value, limitInfoType = null)
                        InputType.Amount -> it.copy(amount = value, amountInfoType = null)
                        InputType.Total -> it.copy(total = value, totalInfoType = null)
                        else -> it
                    }
                    val (amount, total) = model.inStep(form.limitPrice, form.amount, form.total, inputType)
                    model.copy(trailingStopUiModel = form.copy(amount = amount, total = total))
                }
            }
        )
    }

    /**
     * Amount and total of a priced form after [changed] was typed: a new amount or price gives the
     * total (price × amount, to the quote decimals), a new total gives the amount (total ÷ price,
     * rounded down to the base decimals). Without a price both stay as typed.
     */
    private fun SpotTradeUiModel.inStep(price: String, amount: String, total: String, changed: InputType): Pair<String, String> {
        val priceValue = price.parseBigDecimal()
        // The check on the sign also keeps the division below away from a zero divisor.
        if (priceValue.signum() <= 0) return amount to total
        // Both scales fall back to 8 places when no market is chosen or the decimal call yields
        // null.
        val baseScale = selectedMarket?.baseDecimal() ?: 8
        val quoteScale = selectedMarket?.quoteDecimal() ?: 8
        // Example with 2 quote decimals and 4 base decimals: price 3 and total 10 give an amount
        // of 3.3333, rounded down; amount 1.5 gives a total of 4.5.
        return if (changed == InputType.Total) {
            // Clearing the total clears the amount as well, so neither field shows a value derived
            // from nothing.
            if (total.isBlank()) "" to total
            else total.parseBigDecimal().divideSafely(priceValue, baseScale, RoundingMode.DOWN).plain() to total
        } else {
            // An emptied amount empties the total, so the pair never shows a total for no amount.
            if (amount.isBlank()) amount to ""
            else amount to amount.parseBigDecimal().multiply(priceValue).setScale(quoteScale, RoundingMode.DOWN).plain()
        }
    }

    /**
     * The slider sets the share of the spendable balance: for a buy the quote balance becomes the
     * total, for a sell the base balance becomes the amount.
     */
    private fun onSliderValueChanged(value: Float) {
        val model = currentModel
        val balance = if (model.tradeSide == SpotTradeSide.Buy) {
            model.balanceDetails?.quoteCoinAssetDetails?.asset?.availableValue
        } else {
            model.balanceDetails?.baseCoinAssetDetails?.asset?.availableValue
        }
        // The slider runs from 0 to 100 and is turned into a fraction of the balance. Example: a
        // quote balance of 250 at slider 50 gives a total of 125.
        val share = balance.parseBigDecimal().multiply(BigDecimal(value.toDouble() / 100.0))
        // The share is cut to the decimals of the coin it is in: quote decimals for a buy's total,
        // base decimals for a sell's amount.
        val scale = (if (model.tradeSide == SpotTradeSide.Buy) model.selectedMarket?.quoteDecimal() else model.selectedMarket?.baseDecimal()) ?: 8
        val text = share.setScale(scale, RoundingMode.DOWN).plain()
        // The slider value is written first, and onValueChanged then reads the model again, so the
        // field update keeps this sliderValue.
        updateUiModel(model.copy(sliderValue = value))
        // The share is routed as if Total or Amount had been typed, so a priced form derives the
        // other field through inStep.
        onValueChanged(text, if (model.tradeSide == SpotTradeSide.Buy) InputType.Total else InputType.Amount)
    }

    /** Strategy for incrementing/decrementing trailing stop delta respecting min/max and rounding. */
    private fun onDeltaFieldAction(action: SpotTradeUiAction.OnDeltaFieldAction) {
        val ui = currentModel
        val current = ui.trailingStopUiModel.delta.parseBigDecimal()
        val max =
            when (ui.tradeSide) {
                // The Buy cap is ten times the Sell cap.
                SpotTradeSide.Buy -> BigDecimal("999.9")
                else -> BigDecimal("99.9") // For Sell side
            }
        // Zero is the floor on both sides, and Decrease at zero leaves the value as it is.
        val min = BigDecimal.ZERO

        val newDelta =
            when (action.action) {
                PrefixedNumericAction.Decrease -> {
                    // BigDecimal(0.1) carries the binary double's expansion; rounding to one place UP and
                    // clamping at min keeps the result at or above zero. Example: 0.05 minus that value
                    // rounds up to 0.0.
                    if (current.isGreaterThan(min)) current.subtract(BigDecimal(0.1)).setScale(1,
                                                                                    RoundingMode.UP).coerceAtLeast(min) else current
                }
                PrefixedNumericAction.Increase -> {
                    // The sum is rounded down to one place and clamped at max, so 999.85 on Buy steps to
                    // 999.9, the cap.
                    if (current.isLessThan(max)) {
                        // Example: 1.2 steps to 1.3; at 999.9 on Buy, or 99.9 on Sell, the value
                        // stays unchanged.
                        current.add(BigDecimal("0.1")).setScale(1, RoundingMode.DOWN).coerceAtMost(max)
                    } else current
                }
            }
        // The delta is written back with toPlainString, so the field never shows exponent
        // notation.
        updateUiModel(
            ui.copy(trailingStopUiModel = ui.trailingStopUiModel.copy(delta = newDelta.toPlainString()))
        )
    }

    /** Checks the chosen form, then places the order; a refused form marks its empty fields. */
    private fun submitOrder() {
        val model = currentModel
        val market = model.selectedMarket?.market ?: return
        // A guest is asked to sign in through HandleUnauthorized, and no check or request runs.
        if (!userUtil.isLoggedIn()) {
            setState(LooseState.HandleUnauthorized)
            return
        }
        val checked = model.checkForm()
        if (checked != null) {
            updateUiModel(checked)
            // The shake signal is emitted from a coroutine because emit on a shared flow is a
            // suspend call.
            viewModelScope.launch { mutableActions.emit(true) }
            return
        }
        // A limit price more than ten times away from the last price asks first, as the margin form does.
        val price = model.limitOrderUiModel.price.parseBigDecimal()
        val lastPrice = market.price.parseBigDecimal()
        // Only the Limit form's price is compared, and a zero last price skips the check. Example:
        // last price 100 and limit 1,500 exceeds 1,000, so the dialog opens; 900 passes.
        if (model.selectedSpotTradeType == SpotTradeCategoryType.Limit && !highPriceDiffConfirmed && lastPrice.signum() > 0 &&
            (price > lastPrice * BigDecimal.TEN || lastPrice > price * BigDecimal.TEN)
        ) {
            updateUiModel(model.copy(showHighPriceDifferenceWarningDialog = true))
            // Returning here leaves highPriceDiffConfirmed false; the confirm action sets it and
            // calls submitOrder again.
            return
        }
        // A confirmation counts for one submission only; it is cleared before the request is
        // built, whatever the request's outcome.
        highPriceDiffConfirmed = false
        // The request is built from the snapshot taken at entry, the same one that was checked
        // above.
        val request = model.toRequest(market.baseCoinSymbol, market.quoteCoinSymbol)
        // The confirm button shows Loading during the request. On error it goes back to Content,
        // and the server's message is shown as an error toast together with every reason from its
        // field errors.
        collectFlow(
            flow = submitSpotOrderUseCase(request),
            showLoading = false,
            onLoading = { updateUiModel(currentModel.copy(confirmBtnState = ViewState.Loading)) },
            onError = { error ->
                updateUiModel(currentModel.copy(confirmBtnState = ViewState.Content))
                setState(
                    LooseState.ShowMessage(
                        isError = true,
                        message = error.message.orEmpty(),
                        errors = error.errors?.flatMap { it.reasons },
                        toastType = ToastType.Error(),
                        uiModel = currentModel,
                    )
                )
            },
        ) {
            // On success the forms and the slider reset; the submitted dialog shows for every type
            // except Market, judged from the snapshot taken at submit time.
            updateUiModel(
                currentModel.copy(
                    confirmBtnState = ViewState.Content,
                    sliderValue = 0f,
                    showLimitOrderSubmittedDialog = model.selectedSpotTradeType != SpotTradeCategoryType.Market,
                ).resetForms()
            )
            // The book, open orders and balances reload, so the new order and the changed balances
            // show without waiting for the socket.
            getOrderBook()
            getOpenOrders()
            getBalances()
        }
    }

    /** The form with its missing fields marked, or null when the chosen order can be placed. */
    private fun SpotTradeUiModel.checkForm(): SpotTradeUiModel? {
        // Any value that parses to zero or less counts as missing, so 0 or -1 are refused just as
        // an empty field is.
        fun missing(text: String) = text.parseBigDecimal().signum() <= 0
        fun error(id: Int) = ProFieldInfoType.Error(id)
        // Each branch returns null only when all its required fields are present; otherwise every
        // required field gets its own error or null, so errors left on fields that are now filled
        // are cleared.
        return when (selectedSpotTradeType) {
            SpotTradeCategoryType.Limit -> limitOrderUiModel.let {
                if (!missing(it.price) && !missing(it.amount)) null
                else copy(limitOrderUiModel = it.copy(
                    priceInfoType = if (missing(it.price)) error(R.string.pleaseEnterPrice) else null,
                    amountInfoType = if (missing(it.amount)) error(R.string.pleaseEnterAmount) else null,
                ))
            }
            // A market order needs only its single totalAmount field.
            SpotTradeCategoryType.Market -> marketOrderUiModel.let {
                if (!missing(it.totalAmount)) null
                else copy(marketOrderUiModel = it.copy(totalAmountInfoType = error(R.string.pleaseEnterAmount)))
            }
            SpotTradeCategoryType.StopLimit -> stopLimitOrderUiModel.let {
                if (!missing(it.stopPrice) && !missing(it.limitPrice) && !missing(it.amount)) null
                else copy(stopLimitOrderUiModel = it.copy(
                    stopPriceInfoType = if (missing(it.stopPrice)) error(R.string.pleaseEnterPrice) else null,
                    limitPriceInfoType = if (missing(it.limitPrice)) error(R.string.pleaseEnterPrice) else null,
                    amountInfoType = if (missing(it.amount)) error(R.string.pleaseEnterAmount) else null,
                ))
            }
            SpotTradeCategoryType.OCO -> ocoOrderUiModel.let {
                if (!missing(it.price) && !missing(it.stopPrice) && !missing(it.limitPrice) && !missing(it.amount)) null
                else copy(ocoOrderUiModel = it.copy(
                    priceInfoType = if (missing(it.price)) error(R.string.pleaseEnterPrice) else null,
                    stopInfoType = if (missing(it.stopPrice)) error(R.string.pleaseEnterPrice) else null,
                    limitInfoType = if (missing(it.limitPrice)) error(R.string.pleaseEnterPrice) else null,
                    amountInfoType = if (missing(it.amount)) error(R.string.pleaseEnterAmount) else null,
                ))
            }
            // The stop market's single value field is checked under the total hint.
            SpotTradeCategoryType.StopMarket -> stopMarketUiModel.let {
                if (!missing(it.stopPrice) && !missing(it.total)) null
                else copy(stopMarketUiModel = it.copy(
                    stopInfoType = if (missing(it.stopPrice)) error(R.string.pleaseEnterPrice) else null,
                    totalInfoType = if (missing(it.total)) error(R.string.pleaseEnterTotal) else null,
                ))
            }
            SpotTradeCategoryType.TrailingStop -> trailingStopUiModel.let {
                // The limit price is not required here, yet toRequest still sends it as price; a
                // missing delta reuses the amount hint.
                if (!missing(it.price) && !missing(it.delta) && !missing(it.amount)) null
                else copy(trailingStopUiModel = it.copy(
                    activationPriceInfoType = if (missing(it.price)) error(R.string.pleaseEnterPrice) else null,
                    deltaInfoType = if (missing(it.delta)) error(R.string.pleaseEnterAmount) else null,
                    amountInfoType = if (missing(it.amount)) error(R.string.pleaseEnterAmount) else null,
                ))
            }
        }
    }

    /**
     * The order as the API takes it. A market or stop-market order is typed as a total in quote coin
     * for a buy; its amount in base coin is that total at the market's last price.
     */
    private fun SpotTradeUiModel.toRequest(base: String, quote: String): SpotTradeRequest {
        // The API's side code: 1 for a buy, 0 for a sell.
        val side = if (tradeSide == SpotTradeSide.Buy) 1 else 0
        val lastPrice = selectedMarket?.market?.price.parseBigDecimal()
        // A sell's value is already in base coin and is sent unchanged. Example for a buy: a total
        // of 100 at last price 40 with 4 base decimals gives an amount of 2.5.
        fun byTotal(total: String) = if (tradeSide == SpotTradeSide.Buy) {
            total.parseBigDecimal().divideSafely(lastPrice, selectedMarket?.baseDecimal() ?: 8, RoundingMode.DOWN).plain()
        } else total
        val type = selectedSpotTradeType
        // Only the form of selectedSpotTradeType is sent; values typed into the other forms are
        // ignored.
        return when (type) {
            SpotTradeCategoryType.Limit -> SpotTradeRequest(
                amount = limitOrderUiModel.amount, baseCoinSymbol = base, categoryType = type.value,
                price = limitOrderUiModel.price, quoteCoinSymbol = quote, type = side,
            )
            // A market order sends no price, and its amount comes from byTotal.
            SpotTradeCategoryType.Market -> SpotTradeRequest(
                amount = byTotal(marketOrderUiModel.totalAmount), baseCoinSymbol = base, categoryType = type.value,
                quoteCoinSymbol = quote, type = side,
            )
            SpotTradeCategoryType.StopLimit -> SpotTradeRequest(
                amount = stopLimitOrderUiModel.amount, baseCoinSymbol = base, categoryType = type.value,
                price = stopLimitOrderUiModel.limitPrice, stopPrice = stopLimitOrderUiModel.stopPrice,
                quoteCoinSymbol = quote, type = side,
            )
            // OCO sends its limitPrice as triggerPrice, next to price and stopPrice.
            SpotTradeCategoryType.OCO -> SpotTradeRequest(
                amount = ocoOrderUiModel.amount, baseCoinSymbol = base, categoryType = type.value,
                price = ocoOrderUiModel.price, stopPrice = ocoOrderUiModel.stopPrice,
                triggerPrice = ocoOrderUiModel.limitPrice, quoteCoinSymbol = quote, type = side,
            )
            SpotTradeCategoryType.StopMarket -> SpotTradeRequest(
                amount = byTotal(stopMarketUiModel.total), baseCoinSymbol = base, categoryType = type.value,
                stopPrice = stopMarketUiModel.stopPrice, quoteCoinSymbol = quote, type = side,
            )
            // The trailing stop sends its activation price as triggerPrice, its limitPrice as
            // price, and the delta as typed.
            SpotTradeCategoryType.TrailingStop -> SpotTradeRequest(
                amount = trailingStopUiModel.amount, baseCoinSymbol = base, categoryType = type.value,
                price = trailingStopUiModel.limitPrice, delta = trailingStopUiModel.delta,
                triggerPrice = trailingStopUiModel.price, quoteCoinSymbol = quote, type = side,
            )
        }
    }

    /**
     * Cancels the order picked through OnCancelOrderClicked, and does nothing if the dialog has
     * been dismissed since.
     */
    private fun cancelOrder() {
        val order = currentModel.orderToCancel ?: return
        // Only the cancel button's state follows the request; on error the dialog stays open with
        // the order kept, so the user can try again.
        collectFlow(
            flow = cancelSpotOrderUseCase(order.id),
            showLoading = false,
            onLoading = { updateUiModel(currentModel.copy(cancelOrderBtnState = ViewState.Loading)) },
            onError = { error ->
                updateUiModel(currentModel.copy(cancelOrderBtnState = ViewState.Content))
                setState(LooseState.ShowMessage(isError = true, message = error.message.orEmpty(), toastType = ToastType.Error()))
            },
        ) {
            // Success closes the dialog and forgets the order, then reloads the same three lists
            // as after a placed order.
            updateUiModel(
                currentModel.copy(cancelOrderBtnState = ViewState.Content, showCancelDialog = false, orderToCancel = null)
            )
            getOrderBook()
            getOpenOrders()
            getBalances()
        }
    }

    /**
     * Every order type's form returns to its defaults, so values typed for one market or side
     * never carry over; this runs on a market change, a side change and after a placed order.
     */
    private fun SpotTradeUiModel.resetForms() = copy(
        limitOrderUiModel = LimitOrderUiModel(),
        marketOrderUiModel = MarketOrderUiModel(),
        ocoOrderUiModel = OcoOrderUiModel(),
        stopLimitOrderUiModel = StopLimitOrderUiModel(),
        stopMarketUiModel = StopMarketUiModel(),
        trailingStopUiModel = TrailingStopUiModel(),
    )

    /**
     * Drops trailing zeros and avoids exponent notation, so 2.5000 shows as 2.5 and 100 stays 100
     * rather than becoming 1E+2.
     */
    private fun BigDecimal.plain(): String = stripTrailingZeros().toPlainString()
}
