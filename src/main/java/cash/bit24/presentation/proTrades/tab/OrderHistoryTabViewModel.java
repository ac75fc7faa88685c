/*
 * Runs the order-history tab: the constructor seeds an OrderHistoryState holding null, calls
 * reloadHistory, then hands ObserveOrderHistory to m1_2.W0. reloadHistory is the only place
 * loadJob is replaced.
 */
package cash.bit24.presentation.proTrades.tab;

import base.BaseTradeViewModel;

import d1.m1_2;

import eu.r_2;

import j2.c_2;

import nu.d1_2;

import protradesdata.OpenOrdersRepo;

import protradestab.LoadOrderHistory;
import protradestab.ObserveOrderHistory;
import protradestab.OrderHistoryState;

import qu.i1_2;
import qu.w0_2;

import userinfo.UserInfoRepo;

import util.HistoryUtil;
import util.UserUtil;

public final class OrderHistoryTabViewModel extends BaseTradeViewModel {
    public d1_2 loadJob;
    public final HistoryUtil historyUtil;
    public final OpenOrdersRepo repo;
    public final i1_2 state;
    public final w0_2 events;

    public OrderHistoryTabViewModel(UserInfoRepo userInfoRepo, UserUtil userUtil, HistoryUtil historyUtil, OpenOrdersRepo openOrdersRepo) {
        super(userInfoRepo, userUtil);
        this.historyUtil = historyUtil;
        this.repo = openOrdersRepo;
        this.state = c_2.G(new OrderHistoryState(null));
        this.events = r_2.p(0, 0, null, 7);
        reloadHistory();
        m1_2.W0(r_2.O0(this), null, 0, new ObserveOrderHistory(this, null), 3);
    }

    public final void reloadHistory() {
        // On the first call, made from the constructor, loadJob is still null and f is skipped;
        // later calls run f(null) on the previous job before a new LoadOrderHistory is started and
        // stored.
        d1_2 job = this.loadJob;
        if (job != null) {
            job.f(null);
        }
        this.loadJob = m1_2.W0(r_2.O0(this), null, 0, new LoadOrderHistory(this, null), 3);
    }
}
