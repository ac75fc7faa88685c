/*
 * Backs a single-market screen with a state flow seeded from the current user and default market,
 * trade and order values, three event channels for order book, trades and depth, and ten
 * placeholder ticker rows. Construction starts MarketsCollector and a collector of the socket
 * manager's market events mapped through FlowMapper, both in viewModelScope. reload launches
 * RefreshCollector on demand.
 */
package cash.bit24.pro.eachMarket;

import utils.TradeUtil;
import utils.UserUtil;

import launcher.CoroutineLaunchKt;

import flowhelpers.FlowHelpers;

import stateflows.StateFlows;

import java.util.ArrayList;

import eachmarket.EachMarketState;
import eachmarket.MarketsCollector;
import eachmarket.RefreshCollector;
import eachmarket.SocketCollector;

import checks.NullChecks;

import eachmarketdefaults.EachMarketDefaults;

import marketrepo.MarketRepo;

import base.BaseViewModel;
import base.DefaultTradeKind;

import flow.EventFlow;
import flow.MutableValueFlow;
import flow.StateFlowAdapter;

import marketmodel.MarketInfo;
import marketmodel.TickerRow;

import events.EventChannel;

import prosocket.ProSocketManager;

import flowmapping.FlowMapper;

import orderpair.OrderPair;

public final class ProEachMarketViewModel extends BaseViewModel {
    public final MarketRepo marketRepo;

    public final TradeUtil tradeUtil;

    public final UserUtil userUtil;

    public final ProSocketManager proSocketManager;

    public final MutableValueFlow marketsState;

    /**
     * Gives a read-only view of marketsState. Both wrap the same flow, so writes through
     * marketsState show up here.
     */
    public final StateFlowAdapter marketsStateFlow;

    public final EventChannel orderBookFlow;

    public final EventChannel orderBookFlowAlias;

    public final EventChannel tradesFlow;

    public final EventChannel tradesFlowAlias;

    public final EventChannel depthFlow;

    public final EventChannel depthFlowAlias;

    public final ArrayList tickerRows;

    public ProEachMarketViewModel(MarketRepo repo, TradeUtil tradeUtil, UserUtil userUtil, ProSocketManager proSocketManager) {
        DefaultTradeKind defaultKind;

        NullChecks.checkNotNullParameter(repo, "repo");
        NullChecks.checkNotNullParameter(tradeUtil, "tradeUtil");
        NullChecks.checkNotNullParameter(userUtil, "userUtil");
        NullChecks.checkNotNullParameter(proSocketManager, "proSocketManager");
        this.marketRepo = repo;
        this.tradeUtil = tradeUtil;
        this.userUtil = userUtil;
        this.proSocketManager = proSocketManager;
        // The assignment inside the argument list passes the same DEFAULT value to two consecutive
        // constructor arguments.
        this.marketsState = StateFlows.mutableStateFlow(new EachMarketState(userUtil.currentUser(), false, new MarketInfo(), defaultKind = DefaultTradeKind.DEFAULT, defaultKind, EachMarketDefaults.DEFAULT, OrderPair.DEFAULT));
        this.marketsStateFlow = new StateFlowAdapter(this.marketsState);
        // Each channel is stored in two fields that point at the same instance, so sending through
        // either name reaches the same receivers.
        EventChannel channel = new EventChannel();
        this.orderBookFlow = channel;
        this.orderBookFlowAlias = channel;
        channel = new EventChannel();
        this.tradesFlow = channel;
        this.tradesFlowAlias = channel;
        channel = new EventChannel();
        this.depthFlow = channel;
        this.depthFlowAlias = channel;
        ArrayList rows = new ArrayList(10);

        // Placeholder rows shown until real ticker data arrives
        for(int i = 0; i < 10; ++i) {
            rows.add(new TickerRow("0", "0", false, 28));
        }

        this.tickerRows = rows;
        // Collection starts only after every field is assigned, because the launched collector
        // works against this instance.
        this.startCollecting();
        EventFlow marketEvents = this.proSocketManager.marketEvents;
        FlowHelpers.launchIn(FlowHelpers.onEach(new FlowMapper(marketEvents, 23), new SocketCollector(this, null)), FlowHelpers.viewModelScope(this));
    }

    /**
     * Reads the current value of tradeUtil's trade state flow directly rather than marketsState,
     * and the cast throws ClassCastException if that value is not a MarketInfo.
     */
    public final MarketInfo getTradeState() {
        return (MarketInfo)this.tradeUtil.tradeStateFlow.getValue();
    }

    public final void startCollecting() {
        // Unlike reload, this passes launchContext from the base class as the coroutine context.
        // Each call launches another collector without cancelling earlier ones.
        CoroutineLaunchKt.launch(FlowHelpers.viewModelScope(this), this.launchContext, 0, new MarketsCollector(this, null), 2);
    }

    @Override
    public final void reload() {
        // Each reload starts a fresh RefreshCollector, so overlapping reloads run concurrently.
        CoroutineLaunchKt.launch(FlowHelpers.viewModelScope(this), null, 0, new RefreshCollector(this, null), 3);
    }
}
