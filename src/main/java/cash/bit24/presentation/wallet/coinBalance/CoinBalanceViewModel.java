/*
 * Screen model for one coin's balance and history. At construction it takes the coin currently
 * selected in tradeUtil, seeds state and sectionState, and then starts three background tasks:
 * loading the balance, collecting history, and reacting to statusFlow. Those tasks get this
 * instance and work on its flows. historyUtil is injected and switched into LoadHistory mode here,
 * and release() resets it.
 */
package cash.bit24.presentation.wallet.coinBalance;

import utils.DepositWithdrawUtil;
import utils.HistoryUtil;
import utils.TradeUtil;
import utils.UserUtil;

import coinbalance.CoinBalanceSections;
import coinbalance.CoinBalanceState;
import coinbalance.HistoryCollectJob;
import coinbalance.LoadBalanceJob;
import coinbalance.ReloadJob;
import coinbalance.StatusChangeJob;

import wallet.BaseWalletVM;

import launcher.CoroutineLaunchKt;

import prowallet.ProWalletRepo;

import history.LoadHistory;

import statekit.StateFlows;

import account.AccountType;
import account.BasicAccount;

import collections.EmptyItems;

import display.DisplayOption;
import display.DisplaySettings;

import jobs.DispatcherSet;

import base.DefaultTradeKind;
import base.DefaultItem;

import flow.MutableValueFlow;

import models.CoinInfo;

import userinfo.UserInfoRepo;

import tradestatus.TradeStatusRepo;

import walletdata.WalletRepo;

import scope.FlowHelpers;

import filters.HistoryFilter;

import sorting.SortState;

public final class CoinBalanceViewModel extends BaseWalletVM {
    /**
     * This field is never assigned in this class.
     */
    public String coinSymbol;
    public final TradeUtil tradeUtil;
    public final DepositWithdrawUtil depositWithdrawUtil;
    public final HistoryUtil historyUtil;
    public final ProWalletRepo proWalletRepo;
    public final WalletRepo walletRepo;
    /**
     * This is a snapshot of tradeUtil.selectedCoin taken once in the constructor. A later
     * selection elsewhere does not change it.
     */
    public final CoinInfo selectedCoin;
    public final MutableValueFlow state;
    public final MutableValueFlow sectionState;

    public CoinBalanceViewModel(UserInfoRepo userInfoRepo, DepositWithdrawUtil depositWithdrawUtil, HistoryUtil historyUtil, TradeUtil tradeUtil, UserUtil userUtil, TradeStatusRepo tradeStatusRepo, WalletRepo walletRepo, ProWalletRepo proWalletRepo) {
        super(tradeStatusRepo, userInfoRepo, userUtil);
        this.tradeUtil = tradeUtil;
        this.depositWithdrawUtil = depositWithdrawUtil;
        this.historyUtil = historyUtil;
        this.proWalletRepo = proWalletRepo;
        this.walletRepo = walletRepo;
        this.selectedCoin = (CoinInfo) tradeUtil.selectedCoin.getValue();
        // This flag goes into the initial state, so the screen can tell when it was opened with no
        // coin selected.
        boolean noCoinSelected = this.selectedCoin == null;
        AccountType accountType = userUtil.accountType();
        String displayName = userUtil.displayName();
        EmptyItems emptyList = EmptyItems.INSTANCE;
        // The history filter starts at ALL and the display option at DEFAULT. The same empty list
        // fills both list slots.
        this.state = StateFlows.stateOf(new CoinBalanceState(HistoryFilter.ALL, "", accountType, new DisplaySettings(), null, emptyList, this.selectedCoin, null, displayName, noCoinSelected, false, new SortState(), false, DisplayOption.DEFAULT, emptyList));
        DefaultTradeKind initial = DefaultTradeKind.INSTANCE;
        this.sectionState = StateFlows.stateOf(new CoinBalanceSections(initial, initial, initial));
        // All jobs are launched in this model's own scope, so they run no longer than the view
        // model does.
        CoroutineLaunchKt.launch(FlowHelpers.scopeOf(this), null, 0, new LoadBalanceJob(this, null), 3);
        // The mode is set before HistoryCollectJob is launched, so collection starts with
        // historyUtil already in LoadHistory mode.
        historyUtil.setMode(LoadHistory.INSTANCE);
        CoroutineLaunchKt.launch(FlowHelpers.scopeOf(this), null, 0, new HistoryCollectJob(this, null), 3);
        // Each value from statusFlow triggers StatusChangeJob on the background dispatcher, not on
        // the caller's thread.
        FlowHelpers.launchIn(FlowHelpers.flowOn(FlowHelpers.onEach(this.statusFlow, new StatusChangeJob(this, null)), DispatcherSet.background), FlowHelpers.scopeOf(this));
        // accountType() is called a second time here rather than reusing the local variable from
        // above. For a basic account, sectionState is rebuilt from its current value with
        // DefaultItem.
        if (userUtil.accountType() instanceof BasicAccount) {
            // Retry until the section state update wins
            MutableValueFlow sections = this.sectionState;
            Object value;
            do {
                value = sections.getValue();
            } while (!sections.compareAndSet(value, CoinBalanceSections.copy((CoinBalanceSections) value, DefaultItem.INSTANCE, null, null, 6)));
        }
    }

    public final void reload() {
        // Each call starts a new ReloadJob. Earlier ones are not cancelled here.
        CoroutineLaunchKt.launch(FlowHelpers.scopeOf(this), null, 0, new ReloadJob(this, null), 3);
    }

    @Override
    public final void release() {
        // Clears the state of the shared historyUtil so the LoadHistory mode and loaded data set
        // in the constructor do not stay behind after this screen is gone.
        this.historyUtil.reset();
    }
}
