/*
 * Backs a coin trading screen by holding the trade and order form state as mutable state flows,
 * seeded from the shared trade state and login status at construction. The constructor first runs
 * the account, user info and refresh loads. It then subscribes to the inherited state, the targets
 * and the socket events, passing this view model to each handler, and collects the first two on
 * the IO dispatcher. Loads that need a logged-in or authorized user run as coroutines in the view
 * model scope, while the unauthorized paths set the inherited state to ready directly.
 */
package cash.bit24.presentation.coin;

import events.EventHub;

import util.TargetsUtil;
import util.TradeUtil;
import util.UserUtil;

import tradeflow.TradeFlowHolder;

import coroutine.CoroutineLaunchKt;

import flowext.FlowKt;

import state.StateFlowKt;

import lang.Intrinsics;

import coinui.LoadUserInfoAction;
import coinui.OrderUiState;
import coinui.RefreshStateAction;
import coinui.ResetStateAction;
import coinui.SocketUpdateHandler;
import coinui.TargetsUpdateHandler;
import coinui.TradeUiState;
import coinui.TradeUpdateHandler;

import coroutinecore.DispatchersIO;

import base.DefaultTradeKind;
import base.DefaultTradeMode;
import base.DefaultTradeSide;
import base.TradingViewModel;
import base.UiStateReady;

import coinrepo.CoinRepository;

import flow.CombinedFlow;
import flow.MutableStateFlow;

import model.TradeState;

import dispatcher.CoroutineDispatcher;

import socket.SocketManager;

import userinfo.UserInfoRepo;

public final class CoinViewModel extends TradingViewModel {
    public final CoinRepository repo;
    public final UserUtil userUtil;
    public final TradeUtil tradeUtil;
    public final SocketManager socketManager;
    public final TradeState tradeState;
    public final MutableStateFlow tradeUiState;
    public final MutableStateFlow orderUiState;

    public CoinViewModel(
            CoinRepository repo,
            UserUtil userUtil,
            TradeUtil tradeUtil,
            TargetsUtil targetsUtil,
            SocketManager socketManager,
            UserInfoRepo userInfoRepo
    ) {
        super(userInfoRepo, userUtil);
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(userUtil, "userUtil");
        Intrinsics.checkNotNullParameter(tradeUtil, "tradeUtil");
        Intrinsics.checkNotNullParameter(targetsUtil, "targetsUtil");
        Intrinsics.checkNotNullParameter(socketManager, "socketManager");
        Intrinsics.checkNotNullParameter(userInfoRepo, "userInfoRepo");
        this.repo = repo;
        this.userUtil = userUtil;
        this.tradeUtil = tradeUtil;
        this.socketManager = socketManager;
        // Captures the trade state value once: this field does not follow later emissions of
        // tradeUtil.tradeState, so the initial UI state and the flow posted at the end both come
        // from this snapshot.
        this.tradeState = (TradeState) tradeUtil.tradeState.getValue();
        boolean loggedIn = userUtil.isLoggedIn();
        boolean enabled = this.tradeState.enabled;
        this.tradeUiState = StateFlowKt.mutableStateFlow(new TradeUiState(
                enabled,
                this.tradeState,
                false,
                loggedIn
        ));
        this.orderUiState = StateFlowKt.mutableStateFlow(new OrderUiState(DefaultTradeKind.INSTANCE, DefaultTradeMode.INSTANCE, DefaultTradeSide.INSTANCE, DefaultTradeSide.INSTANCE));
        // These three calls run before the subscriptions below, so their synchronous branches (the
        // unauthorized resets) are already applied when the handlers first collect.
        loadAccountState();
        loadUserInfo();
        refreshState();
        CombinedFlow stateUpdates = FlowKt.onEach(state, new TradeUpdateHandler(this, null));
        CoroutineDispatcher io = DispatchersIO.IO;
        // flowOn moves the upstream onEach handler to IO, while the collection itself is launched
        // in the view model scope.
        FlowKt.launchIn(FlowKt.flowOn(stateUpdates, io), FlowKt.viewModelScope(this));
        FlowKt.launchIn(FlowKt.flowOn(FlowKt.onEach(targetsUtil.targets, new TargetsUpdateHandler(this, null)), io), FlowKt.viewModelScope(this));
        // Socket events have no flowOn, so unlike the two subscriptions above their handler does
        // not run on IO.
        FlowKt.launchIn(FlowKt.onEach(socketManager.events, new SocketUpdateHandler(this, null)), FlowKt.viewModelScope(this));
        EventHub.post(new TradeFlowHolder(CoroutineLaunchKt.toFlow(this.tradeState.flow)));
    }

    public final void loadAccountState() {
        // Authorized users get their state reset asynchronously on IO, while the else branch
        // updates both flows in place without launching anything.
        if (isAuthorized()) {
            CoroutineLaunchKt.launch(FlowKt.viewModelScope(this), DispatchersIO.IO, 0, new ResetStateAction(this, null), 2);
        } else {
            MutableStateFlow state;
            Object value;
            // Compare-and-set retry loop: if another thread replaces the value between the read
            // and the set, the read is repeated, so the write lands on the latest value.
            do {
                state = this.state;
                value = state.getValue();
            } while (!state.compareAndSet(value, UiStateReady.INSTANCE));
            // Without authorization the order form falls back to its defaults.
            MutableStateFlow orderState;
            Object orderValue;
            do {
                orderState = this.orderUiState;
                orderValue = orderState.getValue();
            } while (!orderState.compareAndSet(orderValue, OrderUiState.copy((OrderUiState) orderValue, null, null, DefaultTradeKind.INSTANCE, DefaultTradeKind.INSTANCE, 3)));
        }
    }

    public final void refreshState() {
        // Reads loggedIn from the UI state built at construction, not from userUtil.isLoggedIn()
        // as loadUserInfo does, so a login after creation is seen here only if that UI state has
        // been updated.
        if (((TradeUiState) this.tradeUiState.getValue()).loggedIn) {
            CoroutineLaunchKt.launch(FlowKt.viewModelScope(this), DispatchersIO.IO, 0, new RefreshStateAction(this, null), 2);
        } else {
            MutableStateFlow state;
            Object value;
            do {
                state = this.state;
                value = state.getValue();
            } while (!state.compareAndSet(value, UiStateReady.INSTANCE));
        }
    }

    public final void loadUserInfo() {
        // For a logged-out user this method does nothing and changes no state.
        if (this.userUtil.isLoggedIn()) {
            CoroutineLaunchKt.launch(FlowKt.viewModelScope(this), DispatchersIO.IO, 0, new LoadUserInfoAction(this, null), 2);
        }
    }
}
