/*
 * Screen model for the wallet history list. The constructor puts historyUtil into FETCH mode,
 * resets it, and starts a job that observes history. loadHistory() then runs loads one at a time,
 * keeping only the newest job in historyJob. The state starts as LoadAll with the ALL filter and
 * is exposed read-only through readOnlyState.
 */
package cash.bit24.presentation.wallet.history;

import utils.HistoryUtil;
import utils.UserUtil;

import launcher.CoroutineLaunchKt;

import wallethistory.LoadAll;
import wallethistory.HistoryLoadJob;
import wallethistory.HistoryObserveJob;

import prowallet.ProWalletRepo;

import history.HistoryAction;

import jobs.CancellableJob;
import jobs.LaunchedJob;

import base.BaseHistoryVM;

import flow.MutableValueFlow;
import flow.StateFlowAdapter;

import filters.HistoryFilter;

import scope.FlowHelpers;

import statekit.StateFlows;

import userinfo.UserInfoRepo;

public final class WalletHistoryViewModel extends BaseHistoryVM {
    /**
     * This is the most recently launched load job, or null before the first loadHistory() call. It
     * is the only load this class can cancel.
     */
    public LaunchedJob historyJob;
    public final ProWalletRepo proWalletRepo;
    public final HistoryUtil historyUtil;
    public final MutableValueFlow state;
    /**
     * This wraps the same state flow, so callers can watch it without the mutable type.
     */
    public final StateFlowAdapter readOnlyState;

    public WalletHistoryViewModel(UserInfoRepo userInfoRepo, UserUtil userUtil, ProWalletRepo proWalletRepo, HistoryUtil historyUtil) {
        super(userInfoRepo, userUtil);
        this.proWalletRepo = proWalletRepo;
        this.historyUtil = historyUtil;
        this.state = StateFlows.stateOf(new LoadAll(HistoryFilter.ALL));
        this.readOnlyState = new StateFlowAdapter(this.state);
        // The mode is set before reset() and before the observer starts, so the observer begins on
        // a freshly reset helper in FETCH mode.
        historyUtil.setMode(HistoryAction.FETCH);
        historyUtil.reset();
        CoroutineLaunchKt.launch(FlowHelpers.scopeOf(this), null, 0, new HistoryObserveJob(this, null), 3);
    }

    public final void loadHistory() {
        // Cancel the previous load before starting a new one
        CancellableJob job = this.historyJob;
        if (job != null) {
            // On the first call historyJob is null, so nothing is cancelled. On later calls the
            // old job is cancelled before the field is overwritten, so at most one tracked load is
            // running.
            job.cancel(null);
        }
        this.historyJob = CoroutineLaunchKt.launch(FlowHelpers.scopeOf(this), null, 0, new HistoryLoadJob(this, null), 3);
    }
}
