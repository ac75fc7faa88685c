/*
 * Runs the trade-history tab: the constructor seeds a TradeHistoryState holding null, calls
 * reloadHistory, then hands ObserveTradeHistory to m1_2.W0. loadJob is written only in
 * reloadHistory.
 */
package cash.bit24.presentation.proTrades.tab;

import base.BaseTradeViewModel;

import d1.m1_2;

import eu.r_2;

import j2.c_2;

import nu.d1_2;

import protradesdata.OpenOrdersRepo;

import protradestab.LoadTradeHistory;
import protradestab.ObserveTradeHistory;
import protradestab.TradeHistoryState;

import qu.i1_2;
import qu.w0_2;

import userinfo.UserInfoRepo;

import util.HistoryUtil;
import util.UserUtil;

public final class TradeHistoryTabViewModel extends BaseTradeViewModel {
    public d1_2 loadJob;
    public final HistoryUtil historyUtil;
    public final OpenOrdersRepo repo;
    public final i1_2 state;
    public final w0_2 events;

    public TradeHistoryTabViewModel(UserInfoRepo userInfoRepo, UserUtil userUtil, HistoryUtil historyUtil, OpenOrdersRepo openOrdersRepo) {
        super(userInfoRepo, userUtil);
        this.historyUtil = historyUtil;
        this.repo = openOrdersRepo;
        this.state = c_2.G(new TradeHistoryState(null));
        this.events = r_2.p(0, 0, null, 7);
        reloadHistory();
        m1_2.W0(r_2.O0(this), null, 0, new ObserveTradeHistory(this, null), 3);
    }

    public final void reloadHistory() {
        // The constructor's call finds loadJob null and skips f; every later reload calls f(null)
        // on the stored job first, then stores the job for the new LoadTradeHistory.
        d1_2 job = this.loadJob;
        if (job != null) {
            job.f(null);
        }
        this.loadJob = m1_2.W0(r_2.O0(this), null, 0, new LoadTradeHistory(this, null), 3);
    }
}
