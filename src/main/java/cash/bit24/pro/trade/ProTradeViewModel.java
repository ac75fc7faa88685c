/*
 * Backs a pro trading screen. It keeps the market, the wallet balance, the UI state and the raw
 * price, amount and total text in state flows. It keeps those three numbers consistent as the user
 * types, and it checks an order before launching its submission. The constructor seeds each flow
 * and then starts long-running collectors in the view model scope. One collector combines UI
 * state, market, price, amount and the loading flag into the order form. Others react to total and
 * side changes, and three follow the socket manager's event, market and user streams.
 * onSideSelected and onValueChanged write the text flows that feed those collectors, and
 * submitOrder reads the same flows. Each write in these methods is a compare-and-set retry loop,
 * so concurrent writers do not lose each other's updates.
 */
package cash.bit24.pro.trade;

import a7.DepositWithdrawUtil;
import a7.TradeParams;
import a7.TradeUtil;
import a7.UserUtil;

import ai.TradeRepository;

import b9.SuspendTransform;

import ci.UserRepository;

import cw.NumberUtil;

import d1.CoroutineLaunchKt;

import eu.FlowKt;

import g7.SwitcherSide;
import g7.TextSwitcherSide;
import g7.TradeSide;

import gu.StringsKt;

import io.sentry.Sentry;

import j2.StateFlowKt;

import ju.SharingMode;

import lp.Intrinsics;

import nu.CoroutineScope;
import nu.DispatchersIO;

import o6.DefaultTradeKind;
import o6.DefaultTradeType;

import qu.CatchFlow;
import qu.CombineFlow;
import qu.Flow;
import qu.MutableSharedFlow;
import qu.MutableStateFlow;
import qu.OnEachFlow;
import qu.ReadonlySharedFlow;
import qu.ReadonlyStateFlow;

import sh.MarketInfo;
import sh.MarketState;
import sh.WalletBalance;

import u1.EventChannel;

import va.Currency;

import wh.ProSocketManager;

import xh.AuthorizedInitAction;
import xh.EmptyBaseBalanceAction;
import xh.EmptyQuoteBalanceAction;
import xh.FlowErrorHandler;
import xh.FormCombineTransform;
import xh.FormStateCollector;
import xh.IndexedFlowMapper;
import xh.InitMarketAction;
import xh.MarketUpdateCollector;
import xh.PriceDeviationAction;
import xh.ProTradeUiState;
import xh.SideChangeCollector;
import xh.SideChangeMapper;
import xh.SocketCollector;
import xh.SubmitOrderAction;
import xh.SwitchChangeAction;
import xh.TotalChangeCollector;
import xh.UserUpdateCollector;

import y6.BaseViewModel;

import z0.FlowMapper;

import z6.UserInfoRepo;

import zh.BuyOrderSide;
import zh.EdtType;
import zh.ErrorMessage;
import zh.OrderAmountType;
import zh.OrderCategory;
import zh.OrderFormState;
import zh.OrderPair;
import zh.OrderSide;
import zh.SellOrderSide;
import zh.Side;

public final class ProTradeViewModel extends BaseViewModel {
    /**
     * Once true, submitOrder stops asking for confirmation of a price far from the last price; it
     * starts false and is not assigned anywhere in this class.
     */
    public boolean priceWarningConfirmed;
    public final TradeRepository repository;
    public final UserUtil userUtil;
    public final UserRepository userRepo;
    public final DepositWithdrawUtil depositWithdrawUtil;
    public final TradeUtil tradeUtil;
    public final ProSocketManager proSocketManager;
    /**
     * Current market info and wallet balance, read by the side, edit and submit methods for
     * precisions, last price, coin names, limits and available balances.
     */
    public final MutableStateFlow marketState;
    /**
     * Whole-screen UI state, including the order side and per-field error messages; updated only
     * through copy inside compare-and-set loops, so fields set by other writers are kept.
     */
    public final MutableStateFlow uiState;
    /**
     * Holds a selected order, starting empty; selectedOrderState exposes the same flow read-only.
     */
    public final MutableStateFlow selectedOrder;
    public final ReadonlyStateFlow selectedOrderState;
    public final MutableStateFlow orderForm;
    /**
     * Each event channel is also published under a second name that refers to the same object, so
     * whatever is sent on toastChannel is what toastEvents observers receive.
     */
    public final EventChannel toastChannel;
    public final EventChannel toastEvents;
    public final EventChannel navigationChannel;
    public final EventChannel navigationEvents;
    public final EventChannel dialogChannel;
    public final EventChannel dialogEvents;
    public final EventChannel focusChannel;
    public final EventChannel focusEvents;
    /**
     * Raw text of the price, amount and total inputs; an empty string means no value, and
     * onValueChanged derives one of the three from the other two as the user types.
     */
    public final MutableStateFlow price;
    public final ReadonlyStateFlow priceState;
    public final MutableStateFlow amount;
    public final ReadonlyStateFlow amountState;
    public final MutableStateFlow total;
    public final ReadonlyStateFlow totalState;
    /**
     * Slider position as a float starting at 0, exposed read-only through sliderProgressState.
     */
    public final MutableStateFlow sliderProgress;
    public final ReadonlyStateFlow sliderProgressState;
    /**
     * Loading flag; it is one of the five inputs of the form pipeline, so each change re-runs the
     * form transform.
     */
    public final MutableStateFlow isLoading;
    /**
     * One-off effects; effects wraps the same flow for read-only collection.
     */
    public final MutableSharedFlow mutableEffects;
    public final ReadonlySharedFlow effects;

    /**
     * Seeds every flow with defaults, then starts the collectors and launches market
     * initialisation in the view model scope. Each dependency must be non-null or the checks below
     * throw before any state is created.
     */
    public ProTradeViewModel(TradeRepository repository, UserUtil userUtil, UserRepository userRepo,
            DepositWithdrawUtil depositWithdrawUtil, TradeUtil tradeUtil, ProSocketManager proSocketManager,
            UserInfoRepo userInfoRepo) {
        // The super call must come first, so userInfoRepo and userUtil reach the base class before
        // they are null-checked.
        super(userInfoRepo, userUtil);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(userUtil, "userUtil");
        Intrinsics.checkNotNullParameter(userRepo, "userRepo");
        Intrinsics.checkNotNullParameter(depositWithdrawUtil, "depositWithdrawUtil");
        Intrinsics.checkNotNullParameter(tradeUtil, "tradeUtil");
        Intrinsics.checkNotNullParameter(proSocketManager, "proSocketManager");
        Intrinsics.checkNotNullParameter(userInfoRepo, "userInfoRepo");
        this.repository = repository;
        this.userUtil = userUtil;
        this.userRepo = userRepo;
        this.depositWithdrawUtil = depositWithdrawUtil;
        this.tradeUtil = tradeUtil;
        this.proSocketManager = proSocketManager;
        // A fresh MarketState built from its defaults; its market, if present, is the template for
        // the preset values below.
        MarketState initialState = new MarketState(null, 1023);
        Integer zero = 0;
        // When that default market is null the copy below also gets null, so the flow starts with
        // no market and every reader falls back to precision 0 and empty coin names until a real
        // market is stored.
        MarketInfo market = initialState.market;
        // Start with default market values until the real market is loaded
        marketState = StateFlowKt.mutableStateFlow(MarketState.copy(initialState, null,
                market != null
                ? MarketInfo.copy(market, "1", "BTC", null, null, null, null, "524", "IRT", null, null, null, null,
                null, Integer.valueOf(6), zero, 334888919) : null, 1019));
        // Authorization is sampled once here for the UI state; the authorized-only loading below
        // checks it again.
        boolean authorized = isAuthorized();
        TradeSide tradeSide = TradeSide.INSTANCE;
        DefaultTradeKind tradeKind = DefaultTradeKind.INSTANCE;
        // Initial UI state: left switcher side paired with the buy order side, default category,
        // pair and trade kinds, and no errors.
        uiState = StateFlowKt.mutableStateFlow(new ProTradeUiState(Side.LEFT, tradeSide, BuyOrderSide.INSTANCE,
                OrderCategory.DEFAULT, SharingMode.DEFAULT, tradeSide, OrderAmountType.Amount, Currency.DEFAULT,
                DefaultTradeType.INSTANCE, "0", "0", "", null, null, null, 0, OrderPair.DEFAULT, tradeKind, tradeKind,
                tradeKind, tradeKind, false, authorized, null));
        selectedOrder = StateFlowKt.mutableStateFlow(null);
        selectedOrderState = new ReadonlyStateFlow(selectedOrder);
        MutableStateFlow uiStateFlow = uiState;
        orderForm = StateFlowKt.mutableStateFlow(new OrderFormState("", "", zero, "", "", "", null, "", null,
                Integer.valueOf(1)));
        toastChannel = new EventChannel();
        toastEvents = toastChannel;
        navigationChannel = new EventChannel();
        navigationEvents = navigationChannel;
        dialogChannel = new EventChannel();
        dialogEvents = dialogChannel;
        focusChannel = new EventChannel();
        focusEvents = focusChannel;
        price = StateFlowKt.mutableStateFlow("");
        priceState = new ReadonlyStateFlow(price);
        amount = StateFlowKt.mutableStateFlow("");
        amountState = new ReadonlyStateFlow(amount);
        total = StateFlowKt.mutableStateFlow("");
        totalState = new ReadonlyStateFlow(total);
        sliderProgress = StateFlowKt.mutableStateFlow(0.0F);
        sliderProgressState = new ReadonlyStateFlow(sliderProgress);
        isLoading = StateFlowKt.mutableStateFlow(Boolean.FALSE);
        mutableEffects = FlowKt.mutableSharedFlow(0, 0, null, 7);
        effects = new ReadonlySharedFlow(mutableEffects);
        // distinctUntilChanged drops repeated values from the mapper, so UI state changes that
        // leave the mapped value the same do not re-run the form transform.
        Flow uiStateChanges = FlowKt.distinctUntilChanged(new FlowMapper(uiStateFlow, 25));
        FlowMapper marketChanges = new FlowMapper(marketState, 26);
        FormCombineTransform combineTransform = new FormCombineTransform(this, null);
        // The form transform runs again whenever any of these five sources emits, using the latest
        // value of each, and FormStateCollector receives each result.
        Flow[] formSources = {uiStateChanges, marketChanges, price, amount, isLoading};
        OnEachFlow formUpdates = FlowKt.onEach(new CombineFlow(formSources, combineTransform, 2),
                new FormStateCollector(this, null));
        // Failures in the form pipeline are routed to this error handler instead of propagating
        // into the scope.
        FlowErrorHandler formErrorHandler = new FlowErrorHandler(0, null);
        FlowKt.launchIn(new CatchFlow(formUpdates, formErrorHandler), FlowKt.viewModelScope(this));
        // Second pipeline: SuspendTransform re-evaluates whenever total, amount or the mapped UI
        // state changes, and its distinctUntilChanged keeps unrelated UI changes out.
        CombineFlow totalSources = FlowKt.combine(total, amount,
                FlowKt.distinctUntilChanged(new IndexedFlowMapper(uiStateFlow, 1)), new SuspendTransform(this, null, 4));
        FlowErrorHandler totalErrorHandler = new FlowErrorHandler(2, null);
        FlowKt.launchIn(new CatchFlow(totalSources, totalErrorHandler), FlowKt.viewModelScope(this));
        // The total is also observed on its own, so each change of the total text reaches
        // TotalChangeCollector, including the empty string written on resets.
        FlowKt.launchIn(FlowKt.onEach(total, new TotalChangeCollector(this, null)), FlowKt.viewModelScope(this));
        // mapLatest cancels a running mapping when a newer side value arrives, so a stale side
        // change does not finish after a fresh one.
        FlowKt.launchIn(FlowKt.onEach(FlowKt.mapLatest(new FlowMapper(uiStateFlow, 28), new SideChangeMapper(null)),
                new SideChangeCollector(this, null)), FlowKt.viewModelScope(this));
        // Account-specific loading runs only when the user is authorized at construction; logging
        // in later does not trigger it from here.
        if (isAuthorized()) {
            CoroutineLaunchKt.launch(FlowKt.viewModelScope(this), null, 0, new AuthorizedInitAction(this, null), 3);
        }
        // Socket events are processed on the IO dispatcher through flowOn and their errors are
        // caught; the market and user update streams below have no catch stage.
        MutableSharedFlow socketEvents = proSocketManager.socketEvents;
        OnEachFlow socketUpdates = FlowKt.onEach(new IndexedFlowMapper(socketEvents, 0),
                new SocketCollector(this, null));
        FlowErrorHandler socketErrorHandler = new FlowErrorHandler(1, null);
        FlowKt.launchIn(FlowKt.flowOn(new CatchFlow(socketUpdates, socketErrorHandler), DispatchersIO.dispatcher),
                FlowKt.viewModelScope(this));
        MutableSharedFlow marketUpdates = proSocketManager.marketUpdates;
        FlowKt.launchIn(FlowKt.onEach(new FlowMapper(marketUpdates, 27), new MarketUpdateCollector(this, null)),
                FlowKt.viewModelScope(this));
        MutableSharedFlow userUpdates = proSocketManager.userUpdates;
        FlowKt.launchIn(FlowKt.onEach(new FlowMapper(userUpdates, 29), new UserUpdateCollector(this, null)),
                FlowKt.viewModelScope(this));
        // orEmpty turns a missing market in the trade params into an empty string, so
        // InitMarketAction always receives a non-null symbol.
        String marketSymbol = CoroutineLaunchKt.orEmpty(tradeUtil.getParams().market);
        CoroutineLaunchKt.launch(FlowKt.viewModelScope(this), null, 0, new InitMarketAction(this, marketSymbol, null),
                3);
    }

    /**
     * Hands the toggle to SwitchChangeAction on a new coroutine; unlike the other launches in this
     * class it passes the inherited exceptionHandler.
     */
    public final void onSwitchChanged(boolean enabled) {
        CoroutineScope scope = FlowKt.viewModelScope(this);
        SwitchChangeAction action = new SwitchChangeAction(this, enabled, null);
        CoroutineLaunchKt.launch(scope, exceptionHandler, 0, action, 2);
    }

    /**
     * Switches the order side: SwitcherSide.INSTANCE selects sell and any other switcher side
     * selects buy. The new side goes into the shared trade params and the UI state. The form is
     * then reset so the previous side's numbers are not carried over: amount and total are cleared
     * and the price is set to the market's last price.
     */
    public final void onSideSelected(TextSwitcherSide textSwitcherSide) {
        Intrinsics.checkNotNullParameter(textSwitcherSide, "textSwitcherSide");
        OrderSide orderSide = Intrinsics.areEqual(textSwitcherSide, SwitcherSide.INSTANCE)
                ? SellOrderSide.INSTANCE : BuyOrderSide.INSTANCE;
        TradeUtil tradeUtil = this.tradeUtil;
        TradeParams params = tradeUtil.getParams();
        String pair = params.pair;
        String baseCoin = params.baseCoin;
        String market = params.market;
        String quoteCoin = params.quoteCoin;
        // Only the side changes; pair, coins and market are copied from the current params.
        tradeUtil.setParams(new TradeParams(pair, baseCoin, market, quoteCoin, orderSide));
        MutableStateFlow uiStateFlow = uiState;
        Object current;
        // Retry until the compare-and-set wins, so a concurrent UI state write is not overwritten
        // with stale fields.
        do {
            current = uiStateFlow.getValue();
        } while (!uiStateFlow.compareAndSet(current,
                ProTradeUiState.copy((ProTradeUiState) current, textSwitcherSide, orderSide, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, false, false, null, 16748537)));
        MutableStateFlow marketStateFlow = marketState;
        MarketInfo marketInfo = ((MarketState) marketStateFlow.getValue()).market;
        Integer precision;
        int pricePrecision;
        // No market or no price precision means zero decimals.
        if (marketInfo != null && (precision = marketInfo.pricePrecision) != null) {
            pricePrecision = precision;
        } else {
            pricePrecision = 0;
        }
        MarketInfo currentMarket = ((MarketState) marketStateFlow.getValue()).market;
        // Reset the form with the last market price
        String lastPrice = NumberUtil.format(
                NumberUtil.toDouble(currentMarket != null ? currentMarket.lastPrice : null), pricePrecision);
        // The three flows are written one after another, so collectors can observe the
        // intermediate states between these writes.
        MutableStateFlow amountFlow = amount;
        do {
            current = amountFlow.getValue();
        } while (!amountFlow.compareAndSet(current, ""));
        MutableStateFlow priceFlow = price;
        do {
            current = priceFlow.getValue();
        } while (!priceFlow.compareAndSet(current, lastPrice));
        MutableStateFlow totalFlow = total;
        do {
            current = totalFlow.getValue();
        } while (!totalFlow.compareAndSet(current, ""));
    }

    /**
     * Handles typing in one of the three numeric fields, chosen by the edit type's ordinal: 2 is
     * price, 3 is amount and 4 is total, and any other ordinal changes nothing. Input with more
     * decimals than allowed is dropped, leaving the flow at its previous text. Otherwise the value
     * is stored and another field is recomputed from it, with a fixed priority for each field.
     */
    public final void onValueChanged(EdtType edtType, String value) {
        Intrinsics.checkNotNullParameter(edtType, "edtType");
        Intrinsics.checkNotNullParameter(value, "value");
        MutableStateFlow marketStateFlow = marketState;
        MarketInfo market = ((MarketState) marketStateFlow.getValue()).market;
        Integer precision;
        int pricePrecision;
        // Both precisions fall back to 0 when the market or the value is missing, so without a
        // market any input with decimal digits is rejected.
        if (market != null && (precision = market.pricePrecision) != null) {
            pricePrecision = precision;
        } else {
            pricePrecision = 0;
        }
        MarketInfo currentMarket = ((MarketState) marketStateFlow.getValue()).market;
        Integer amountDigits;
        int amountPrecision;
        if (currentMarket != null && (amountDigits = currentMarket.amountPrecision) != null) {
            amountPrecision = amountDigits;
        } else {
            amountPrecision = 0;
        }
        int ordinal = edtType.ordinal();
        String calculatedTotal = "";
        MutableStateFlow uiStateFlow = uiState;
        MutableStateFlow priceFlow = price;
        MutableStateFlow totalFlow = total;
        MutableStateFlow amountFlow = amount;
        Object current;
        if (ordinal == 2) {
            // Price edited: recalculate total from amount, or amount from total
            if (FlowKt.decimalCount(value) > pricePrecision) {
                return;
            }
            // Editing the price clears a pending price error, and the UI state is written only
            // when such an error is set.
            if (((ProTradeUiState) uiStateFlow.getValue()).priceError != null) {
                do {
                    current = uiStateFlow.getValue();
                } while (!uiStateFlow.compareAndSet(current,
                        ProTradeUiState.copy((ProTradeUiState) current, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, false, false, null, 16773119)));
            }
            do {
                current = priceFlow.getValue();
            } while (!priceFlow.compareAndSet(current, value));
            double newPrice = NumberUtil.toDouble(value);
            // Amount takes priority: with amount and price filled, total = amount × price, so
            // amount 0.5 at price 200 gives 100.0, formatted at price precision and trimmed.
            if (FlowKt.bothNotEmpty((String) amountFlow.getValue(), value)) {
                String newTotal = StateFlowKt.trimNumber(
                        NumberUtil.format(NumberUtil.toDouble((String) amountFlow.getValue()) * newPrice, pricePrecision));
                do {
                    current = totalFlow.getValue();
                } while (!totalFlow.compareAndSet(current, newTotal));
                return;
            }
            // Only when the amount is empty is the total kept and the amount derived from it; for
            // example, total 100 at price 200 gives 0.5 at amount precision. This case does not
            // return.
            if (FlowKt.bothNotEmpty((String) totalFlow.getValue(), value)) {
                double newAmount = NumberUtil.toDouble((String) totalFlow.getValue()) / newPrice;
                do {
                    current = amountFlow.getValue();
                } while (!amountFlow.compareAndSet(current,
                        StateFlowKt.trimNumber(NumberUtil.format(newAmount, amountPrecision))));
            }
            // Clearing the price also clears the total, while the amount keeps its text.
            if (StringsKt.isBlank(value) || value.length() == 0) {
                do {
                    current = totalFlow.getValue();
                } while (!totalFlow.compareAndSet(current, ""));
            }
        } else if (ordinal == 3) {
            // Amount edited: recalculate total from price, or price from total
            if (FlowKt.decimalCount(value) > amountPrecision) {
                return;
            }
            do {
                current = amountFlow.getValue();
            } while (!amountFlow.compareAndSet(current, value));
            double newAmount = NumberUtil.toDouble(value);
            // Price takes priority: total = price × amount, so 200 × 0.5 gives 100.0 at price
            // precision.
            if (FlowKt.bothNotEmpty(value, (String) priceFlow.getValue())) {
                double newTotal = NumberUtil.toDouble((String) priceFlow.getValue()) * newAmount;
                // If formatting throws, calculatedTotal stays empty and the total is cleared
                // instead.
                try {
                    calculatedTotal = StateFlowKt.trimNumber(NumberUtil.format(newTotal, pricePrecision));
                } catch (Exception ignored) {
                }
                do {
                    current = totalFlow.getValue();
                } while (!totalFlow.compareAndSet(current, calculatedTotal));
                return;
            }
            // With no price, the price is derived from the total; for example, total 100 over
            // amount 0.5 gives 200.
            if (FlowKt.bothNotEmpty((String) totalFlow.getValue(), value)) {
                double newPrice = NumberUtil.toDouble((String) totalFlow.getValue()) / newAmount;
                do {
                    current = priceFlow.getValue();
                } while (!priceFlow.compareAndSet(current,
                        StateFlowKt.trimNumber(NumberUtil.format(newPrice, pricePrecision))));
                return;
            }
            // An emptied amount clears the total and leaves the price as it was.
            if (FlowKt.isEmptyInput(value)) {
                do {
                    current = totalFlow.getValue();
                } while (!totalFlow.compareAndSet(current, ""));
            }
        } else if (ordinal == 4) {
            // Total edited: recalculate amount from price, or price from amount
            if (FlowKt.decimalCount(value) > pricePrecision) {
                return;
            }
            // A pending total error is cleared, and only when one is present.
            if (((ProTradeUiState) uiStateFlow.getValue()).totalError != null) {
                do {
                    current = uiStateFlow.getValue();
                } while (!uiStateFlow.compareAndSet(current,
                        ProTradeUiState.copy((ProTradeUiState) current, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, false, false, null, 16760831)));
            }
            do {
                current = totalFlow.getValue();
            } while (!totalFlow.compareAndSet(current, value));
            double newTotal = NumberUtil.toDouble(value);
            // Price takes priority again: amount = total / price, so 100 / 200 gives 0.5 at amount
            // precision, and the price is left as typed.
            if (FlowKt.bothNotEmpty(value, (String) priceFlow.getValue())) {
                double newAmount = newTotal / NumberUtil.toDouble((String) priceFlow.getValue());
                do {
                    current = amountFlow.getValue();
                } while (!amountFlow.compareAndSet(current,
                        StateFlowKt.trimNumber(NumberUtil.format(newAmount, amountPrecision))));
                return;
            }
            // Without a price, price = total / amount, so 100 / 0.5 gives 200.
            if (FlowKt.bothNotEmpty(value, (String) amountFlow.getValue())) {
                double newPrice = newTotal / NumberUtil.toDouble((String) amountFlow.getValue());
                do {
                    current = priceFlow.getValue();
                } while (!priceFlow.compareAndSet(current,
                        StateFlowKt.trimNumber(NumberUtil.format(newPrice, pricePrecision))));
                return;
            }
            // Emptying the total while price and amount are both filled clears the amount and
            // keeps the price.
            if (FlowKt.isEmptyInput(value)
                    && FlowKt.bothNotEmpty((String) priceFlow.getValue(), (String) amountFlow.getValue())) {
                do {
                    current = amountFlow.getValue();
                } while (!amountFlow.compareAndSet(current, ""));
            }
        }
    }

    /**
     * Checks the order from the current flows and launches SubmitOrderAction only if every check
     * passes. A failed check either places an error message in the UI state or launches a
     * coroutine for an empty balance or a large price deviation, and then returns. Nothing happens
     * when the user is not logged in. The checks run in a fixed order and stop at the first
     * failure: price, amount, side-specific balance and limits, then price deviation.
     */
    public final void submitOrder() {
        if (userUtil.isLoggedIn()) {
            MutableStateFlow priceFlow = price;
            // Only emptiness is checked here; a price of "0" passes and reaches the numeric
            // checks.
            boolean priceEmpty = ((CharSequence) priceFlow.getValue()).length() == 0;
            MutableStateFlow uiStateFlow = uiState;
            Object current;
            if (priceEmpty) {
                do {
                    current = uiStateFlow.getValue();
                } while (!uiStateFlow.compareAndSet(current,
                        ProTradeUiState.copy((ProTradeUiState) current, null, null, null, null, null, null, null, null,
                        null, new ErrorMessage(ir.myter.bit24.R.string.pleaseEnterPrice, "", ""), null, null, null,
                        null, null, null, null, false, false, null, 16773119)));
                return;
            }
            MutableStateFlow amountFlow = amount;
            // The amount is checked only after a price exists, so a form missing both shows only
            // the price error.
            if (((CharSequence) amountFlow.getValue()).length() == 0) {
                do {
                    current = uiStateFlow.getValue();
                } while (!uiStateFlow.compareAndSet(current,
                        ProTradeUiState.copy((ProTradeUiState) current, null, null, null, null, null, null, null, null,
                        null, null, new ErrorMessage(ir.myter.bit24.R.string.pleaseEnterAmount, "", ""), null, null,
                        null, null, null, null, false, false, null, 16769023)));
                return;
            }
            // Values are parsed from text at submit time; the total is not checked for emptiness
            // and is parsed as it stands.
            double amountValue = NumberUtil.toDouble((String) amountFlow.getValue());
            double totalValue = NumberUtil.toDouble((String) total.getValue());
            double orderPrice = NumberUtil.toDouble((String) priceFlow.getValue());
            MutableStateFlow marketStateFlow = marketState;
            MarketInfo market = ((MarketState) marketStateFlow.getValue()).market;
            String lastPriceText;
            double lastPrice;
            // Missing market data falls back to neutral defaults: last price and minimum order
            // value 0, precisions 0 and empty coin names.
            if (market != null && (lastPriceText = market.lastPrice) != null) {
                lastPrice = NumberUtil.toDouble(lastPriceText);
            } else {
                lastPrice = 0.0;
            }
            MarketInfo amountMarket = ((MarketState) marketStateFlow.getValue()).market;
            Integer amountDigits;
            int amountPrecision;
            if (amountMarket != null && (amountDigits = amountMarket.amountPrecision) != null) {
                amountPrecision = amountDigits;
            } else {
                amountPrecision = 0;
            }
            MarketInfo priceMarket = ((MarketState) marketStateFlow.getValue()).market;
            Integer priceDigits;
            int pricePrecision;
            if (priceMarket != null && (priceDigits = priceMarket.pricePrecision) != null) {
                pricePrecision = priceDigits;
            } else {
                pricePrecision = 0;
            }
            MarketInfo baseMarket = ((MarketState) marketStateFlow.getValue()).market;
            String baseCoin = CoroutineLaunchKt.orEmpty(baseMarket != null ? baseMarket.baseCoin : null);
            MarketInfo quoteMarket = ((MarketState) marketStateFlow.getValue()).market;
            String quoteCoin = CoroutineLaunchKt.orEmpty(quoteMarket != null ? quoteMarket.quoteCoin : null);
            MarketInfo limitMarket = ((MarketState) marketStateFlow.getValue()).market;
            String minOrderValueText;
            double minOrderValue;
            if (limitMarket != null && (minOrderValueText = limitMarket.minOrderValue) != null) {
                minOrderValue = NumberUtil.toDouble(minOrderValueText);
            } else {
                minOrderValue = 0.0;
            }
            // Only buy and sell are checked against balances; any other side goes straight to the
            // deviation check.
            OrderSide orderSide = ((ProTradeUiState) uiStateFlow.getValue()).orderSide;
            if (Intrinsics.areEqual(orderSide, BuyOrderSide.INSTANCE)) {
                WalletBalance balance = ((MarketState) marketStateFlow.getValue()).balance;
                String quoteAvailable;
                double quoteBalance;
                if (balance != null && (quoteAvailable = balance.quoteAvailable) != null) {
                    quoteBalance = NumberUtil.toDouble(quoteAvailable);
                } else {
                    quoteBalance = 0.0;
                }
                // The largest amount the quote balance can pay at this price, shown in the error
                // message; for example, a balance of 1,000,000 at price 2,000,000 gives 0.5.
                double maxAmount = quoteBalance / orderPrice;
                // An empty quote balance is handled by EmptyQuoteBalanceAction instead of an error
                // message.
                if (quoteBalance == 0.0) {
                    CoroutineLaunchKt.launch(FlowKt.viewModelScope(this), null, 0,
                            new EmptyQuoteBalanceAction(this, null), 3);
                    return;
                }
                // A buy compares the quote balance with the total, so a balance of 1,000,000
                // rejects a total of 1,200,000.
                if (quoteBalance < totalValue) {
                    do {
                        current = uiStateFlow.getValue();
                    } while (!uiStateFlow.compareAndSet(current,
                            ProTradeUiState.copy((ProTradeUiState) current, null, null, null, null, null, null, null,
                            null, null, null,
                            new ErrorMessage(ir.myter.bit24.R.string.maximumAmountWithBalanceAndCoin,
                            FlowKt.formatGrouped(NumberUtil.format(maxAmount, amountPrecision)), baseCoin), null, null,
                            null, null, null, null, false, false, null, 16769023)));
                    return;
                }
                // The minimum order value is compared with the total and shown at price precision
                // with the quote coin; for example, a minimum of 50,000 rejects a total of 40,000.
                if (minOrderValue > totalValue) {
                    do {
                        current = uiStateFlow.getValue();
                    } while (!uiStateFlow.compareAndSet(current,
                            ProTradeUiState.copy((ProTradeUiState) current, null, null, null, null, null, null, null,
                            null, null, null, null,
                            new ErrorMessage(ir.myter.bit24.R.string.minimumAmountWithBalanceAndCoin,
                            FlowKt.formatGrouped(NumberUtil.format(minOrderValue, pricePrecision)), quoteCoin), null,
                            null, null, null, null, false, false, null, 16760831)));
                    return;
                }
            } else if (Intrinsics.areEqual(orderSide, SellOrderSide.INSTANCE)) {
                // A sell compares the base balance with the amount rather than with the total.
                WalletBalance balance = ((MarketState) marketStateFlow.getValue()).balance;
                String baseAvailable;
                double baseBalance;
                if (balance != null && (baseAvailable = balance.baseAvailable) != null) {
                    baseBalance = NumberUtil.toDouble(baseAvailable);
                } else {
                    baseBalance = 0.0;
                }
                if (baseBalance == 0.0) {
                    CoroutineLaunchKt.launch(FlowKt.viewModelScope(this), null, 0,
                            new EmptyBaseBalanceAction(this, null), 3);
                    return;
                }
                // The message shows the whole base balance as the sellable maximum; for example, a
                // balance of 0.3 rejects an amount of 0.4.
                if (baseBalance < amountValue) {
                    do {
                        current = uiStateFlow.getValue();
                    } while (!uiStateFlow.compareAndSet(current,
                            ProTradeUiState.copy((ProTradeUiState) current, null, null, null, null, null, null, null,
                            null, null, null,
                            new ErrorMessage(ir.myter.bit24.R.string.maximumBalanceAndCoin,
                            FlowKt.formatGrouped(NumberUtil.format(baseBalance, amountPrecision)), baseCoin),
                            null, null, null, null, null, null, false, false, null, 16769023)));
                    return;
                }
            }
            // Deviation is measured twice, once relative to the order price and once relative to
            // the last price, and either measure above 10 percent triggers the prompt.
            double priceDeviation;
            try {
                // Example: last 100 and order 85 give 15/85×100 ≈ 17.6, which is above 10. With no
                // market the last price is 0, so this gives 100 for any nonzero price and the
                // prompt always appears.
                priceDeviation = Math.abs(lastPrice - orderPrice) / orderPrice * 100;
            } catch (Exception e) {
                Sentry.captureException(e);
                priceDeviation = 0.0;
            }
            // Ask for confirmation when the order price is more than 10% away from the last price
            checkDeviation: {
                // Example: last 100 and order 111 give 11/111×100 ≈ 9.9 here, but 11/100×100 = 11
                // below, so the prompt still appears.
                if (!(priceDeviation > 10.0)) {
                    double lastPriceDeviation;
                    try {
                        lastPriceDeviation = Math.abs(orderPrice - lastPrice) / lastPrice * 100;
                    } catch (Exception e) {
                        Sentry.captureException(e);
                        lastPriceDeviation = 0.0;
                    }
                    // A confirmed warning, or both measures within 10 percent, skips straight to
                    // submission.
                    if (!(lastPriceDeviation > 10.0) || priceWarningConfirmed) {
                        break checkDeviation;
                    }
                }
                // Reached when a measure exceeds 10 percent; PriceDeviationAction runs and nothing
                // is submitted in this call.
                if (!priceWarningConfirmed) {
                    CoroutineLaunchKt.launch(FlowKt.viewModelScope(this), null, 0,
                            new PriceDeviationAction(this, null), 3);
                    return;
                }
            }
            // All checks passed; the submission itself runs in SubmitOrderAction on a new
            // coroutine, so this method returns before it completes.
            CoroutineLaunchKt.launch(FlowKt.viewModelScope(this), null, 0, new SubmitOrderAction(this, null), 3);
        }
    }
}
