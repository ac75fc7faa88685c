/*
 * Drives the open-orders tab: the constructor seeds an OpenOrdersState and a counter at 0, runs
 * loadOrders, then hands ObserveOpenOrders to m1_2.W0. loadJob keeps the latest load, so a new
 * load first calls f(null) on it. dismissMessage and clearSelection rewrite state in loops that
 * reread the value, build the copy from it and repeat until k returns true.
 */
package cash.bit24.presentation.proTrades.tab;

import base.BaseTradeViewModel;
import base.DefaultTradeKind;
import base.DefaultTradeType;

import d1.m1_2;

import eu.r_2;

import j2.c_2;

import nu.d1_2;

import protradesdata.OpenOrdersRepo;

import protradestab.LoadOpenOrders;
import protradestab.ObserveOpenOrders;
import protradestab.OpenOrdersState;

import qu.i1_2;
import qu.w0_2;

import userinfo.UserInfoRepo;

import util.HistoryUtil;
import util.UserUtil;

public final class OpenOrdersTabViewModel extends BaseTradeViewModel {
    /**
     * Null only until the constructor's loadOrders call stores the first job; loadOrders checks it
     * before calling f.
     */
    public d1_2 loadJob;
    public final HistoryUtil historyUtil;
    public final OpenOrdersRepo repo;
    public final i1_2 state;
    public final w0_2 events;
    public final i1_2 counter;

    public OpenOrdersTabViewModel(UserInfoRepo userInfoRepo, UserUtil userUtil, HistoryUtil historyUtil, OpenOrdersRepo openOrdersRepo) {
        super(userInfoRepo, userUtil);
        this.historyUtil = historyUtil;
        this.repo = openOrdersRepo;
        this.state = c_2.G(new OpenOrdersState(null, null, null, DefaultTradeKind.INSTANCE));
        this.events = r_2.p(0, 0, null, 7);
        this.counter = c_2.G(0);
        loadOrders();
        m1_2.W0(r_2.O0(this), null, 0, new ObserveOpenOrders(this, null), 3);
    }

    // Clears the second field of the state
    public final void dismissMessage() {
        i1_2 stateFlow;
        Object value;
        do {
            stateFlow = this.state;
            value = stateFlow.getValue();
        } while (!stateFlow.k(value, OpenOrdersState.copy((OpenOrdersState) value, null, null, null, null, 13)));
    }

    // Clears the first field of the state
    public final void clearSelection() {
        i1_2 stateFlow;
        Object value;
        do {
            stateFlow = this.state;
            value = stateFlow.getValue();
        } while (!stateFlow.k(value, OpenOrdersState.copy((OpenOrdersState) value, null, null, null, null, 14)));
    }

    public final void loadOrders() {
        d1_2 job = this.loadJob;
        if (job != null) {
            job.f(null);
        }
        this.loadJob = m1_2.W0(r_2.O0(this), null, 0, new LoadOpenOrders(this, null), 3);
    }

    public final void refresh() {
        // A DefaultTradeType in uiState makes refresh return at once, so neither resetState nor
        // loadOrders runs; any other value resets and then reloads, in that order.
        if (this.uiState.getValue() instanceof DefaultTradeType) {
            return;
        }
        resetState();
        loadOrders();
    }
}
