/*
 * Backs the pro markets list. marketsState, seeded with the current user, holds the market list
 * and filters, ordersState holds paging and loading flags, and adapters expose both read-only.
 * Construction collects the user flow on the IO dispatcher, fetches markets, starts the collection
 * job, runs InitialLoad and collects all-market socket events mapped through FlowMapper, all in
 * viewModelScope. collectJob tracks a single collection, and each restart cancels it before
 * launching the replacement.
 */
package cash.bit24.pro.markets;

import utils.TradeUtil;
import utils.UserUtil;

import launcher.CoroutineLaunchKt;

import flowhelpers.FlowHelpers;

import sharing.SharingMode;

import stateflows.StateFlows;

import checks.NullChecks;

import concurrency.DispatchersIO;
import concurrency.LaunchedJob;

import base.BaseMarketsViewModel;
import base.OrdersState;
import base.UserInfoLoaded;

import marketsstate.CollectProSocket;
import marketsstate.CollectUserFlow;
import marketsstate.FetchMarketsJob;
import marketsstate.InitialLoad;
import marketsstate.MarketsState;
import marketsstate.RestartMarketsJob;
import marketsstate.RestartOrdersJob;

import markettype.MarketType;

import flow.EventFlow;
import flow.MutableValueFlow;
import flow.StateFlowAdapter;

import marketsdata.MarketsRepo;
import marketsdata.MarketsUseCase;

import events.EventChannel;

import prosocket.ProSocketManager;

import jobfactory.Jobs;

import flowmapping.FlowMapper;

import userinfo.UserInfoRepo;

public final class ProMarketsViewModel extends BaseMarketsViewModel {
    public final MarketsRepo marketsRepo;

    public final MarketsUseCase marketsUseCase;

    public final TradeUtil tradeUtil;

    public final ProSocketManager proSocketManager;

    public final MutableValueFlow marketsState;

    public final StateFlowAdapter marketsStateFlow;

    public final EventChannel eventFlow;

    public final EventChannel eventChannel;

    public final MutableValueFlow ordersState;

    public final StateFlowAdapter ordersStateFlow;

    /**
     * Starts as a fresh job so the first restart has something to cancel, and is replaced on each
     * restart.
     */
    public LaunchedJob collectJob;

    public LaunchedJob refreshJob;

    public ProMarketsViewModel(MarketsRepo repo, MarketsUseCase useCase, UserUtil userUtil, TradeUtil tradeUtil, ProSocketManager proSocketManager, UserInfoRepo userInfoRepo) {
        super(userInfoRepo, userUtil);
        NullChecks.checkNotNullParameter(repo, "repo");
        NullChecks.checkNotNullParameter(useCase, "useCase");
        NullChecks.checkNotNullParameter(userUtil, "userUtil");
        NullChecks.checkNotNullParameter(tradeUtil, "tradeUtil");
        NullChecks.checkNotNullParameter(proSocketManager, "proSocketManager");
        NullChecks.checkNotNullParameter(userInfoRepo, "userInfoRepo");
        this.marketsRepo = repo;
        this.marketsUseCase = useCase;
        this.tradeUtil = tradeUtil;
        this.proSocketManager = proSocketManager;
        // The initial state selects the Toman market type.
        this.marketsState = StateFlows.mutableStateFlow(new MarketsState(userUtil.currentUser(), "", SharingMode.DEFAULT, null, false, null, MarketType.Toman_Market));
        this.marketsStateFlow = new StateFlowAdapter(this.marketsState);
        // eventFlow and eventChannel refer to one shared channel instance.
        EventChannel channel = new EventChannel();
        this.eventFlow = channel;
        this.eventChannel = channel;
        this.ordersState = StateFlows.mutableStateFlow(new OrdersState());
        this.ordersStateFlow = new StateFlowAdapter(this.ordersState);
        this.collectJob = Jobs.newJob();
        this.refreshJob = Jobs.newJob();
        // flowOn moves the upstream user-flow work onto the IO dispatcher, while the collection
        // itself lives in viewModelScope.
        FlowHelpers.launchIn(FlowHelpers.flowOn(FlowHelpers.onEach(userUtil.userFlow, new CollectUserFlow(this, null)), DispatchersIO.IO), FlowHelpers.viewModelScope(this));
        this.fetchMarkets();
        // fetchMarkets only launches a coroutine, so markets may still be empty here, and
        // restartMarketsJob can start a second fetch if a refresh was requested or user info is
        // already loaded.
        this.restartMarketsJob();
        CoroutineLaunchKt.launch(FlowHelpers.viewModelScope(this), null, 0, new InitialLoad(this, null), 3);
        EventFlow allMarketsEvents = proSocketManager.allMarketsEvents;
        FlowHelpers.launchIn(FlowHelpers.onEach(new FlowMapper(allMarketsEvents, 24), new CollectProSocket(this, null)), FlowHelpers.viewModelScope(this));
    }

    /**
     * Both states are reset through compare-and-set loops, and the orders copy puts a new
     * EventChannel in place of the old one.
     */
    public final void reset() {
        MutableValueFlow state;
        Object value;

        do {
            state = this.marketsState;
            value = state.getValue();
        } while(!state.compareAndSet(value, MarketsState.copy((MarketsState)value, false, "", null, null, false, null, null, 125)));

        do {
            state = this.ordersState;
            value = state.getValue();
        } while(!state.compareAndSet(value, OrdersState.copy((OrdersState)value, false, new EventChannel(), false, false, false, 1, 16)));

    }

    /**
     * A fetch happens only when no markets are loaded and either the base class's page state
     * requested a refresh or user info has loaded. The collection job is restarted in every case.
     */
    public final void restartMarketsJob() {
        if (((MarketsState) this.marketsStateFlow.getValue()).markets.isEmpty()) {
            if (((OrdersState)this.pageState.getValue()).refreshRequested || this.userInfoState.getValue() instanceof UserInfoLoaded) {
                this.fetchMarkets();
            }
        }

        // Cancelling before reassigning keeps a single tracked collection. restartOrdersJob uses
        // the same field, so starting either one cancels the other's job.
        this.collectJob.cancel(null);
        this.collectJob = CoroutineLaunchKt.launch(FlowHelpers.viewModelScope(this), null, 0, new RestartMarketsJob(this, null), 3);
    }

    public final void fetchMarkets() {
        CoroutineLaunchKt.launch(FlowHelpers.viewModelScope(this), null, 0, new FetchMarketsJob(this, null), 3);
    }

    /**
     * Builds the same orders copy as reset, except the first flag is true.
     */
    public final void showLoading() {
        MutableValueFlow state;
        Object value;
        do {
            state = this.ordersState;
            value = state.getValue();
        } while(!state.compareAndSet(value, OrdersState.copy((OrdersState)value, true, new EventChannel(), false, false, false, 1, 16)));

    }

    /**
     * Unlike restartMarketsJob, this fetches only on a requested refresh and ignores whether user
     * info has loaded.
     */
    public final void restartOrdersJob() {
        if (((MarketsState) this.marketsStateFlow.getValue()).markets.isEmpty()) {
            if (((OrdersState) this.pageState.getValue()).refreshRequested) {
                this.fetchMarkets();
            }
        }

        this.collectJob.cancel(null);
        this.collectJob = CoroutineLaunchKt.launch(FlowHelpers.viewModelScope(this), null, 0, new RestartOrdersJob(this, null), 3);
    }
}
