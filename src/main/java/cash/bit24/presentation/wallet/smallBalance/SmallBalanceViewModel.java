/*
 * Model for the small-balance screen. It holds two flows: balanceState for the selected coin and
 * its text, and smallState for the flags isEditing and isHidden. It also uses the inherited
 * uiState for loading and error status. Every change goes through a compare-and-set retry loop on
 * the current value, and most actions end by launching LoadJob again.
 */
package cash.bit24.presentation.wallet.smallBalance;

import utils.UserUtil;

import launcher.CoroutineLaunchKt;

import statekit.StateFlows;

import java.util.List;

import collections.EmptyItems;

import smallbalance.LoadJob;
import smallbalance.SmallBalanceUiState;

import base.DefaultTradeKind;
import base.BaseTradeVM;
import base.DefaultTradeType;
import base.Loading;
import base.Error;

import smallbalancedata.SmallBalanceRepo;

import flow.MutableValueFlow;

import scope.FlowHelpers;

import smallbalance.BalanceUiState;
import coins.CoinItem;

public final class SmallBalanceViewModel extends BaseTradeVM {
    public final SmallBalanceRepo repo;
    public final UserUtil userUtil;
    public final MutableValueFlow balanceState;
    public final MutableValueFlow smallState;
    /**
     * This starts as the empty list and is not reassigned in this class.
     */
    public List items;

    public SmallBalanceViewModel(SmallBalanceRepo repo, UserUtil userUtil) {
        this.repo = repo;
        this.userUtil = userUtil;
        this.balanceState = StateFlows.stateOf(new BalanceUiState("", null, EmptyItems.INSTANCE));
        this.smallState = StateFlows.stateOf(new SmallBalanceUiState(DefaultTradeKind.INSTANCE, DefaultTradeKind.INSTANCE, false, false, false));
        this.items = EmptyItems.INSTANCE;
        // load() runs last, after both flows and the fields are set, because LoadJob receives this
        // instance.
        load();
    }

    public final void refresh() {
        MutableValueFlow flow = this.smallState;
        Object value;
        do {
            value = flow.getValue();
        } while (!flow.compareAndSet(value, SmallBalanceUiState.copy((SmallBalanceUiState) value, null, null, false, false, false, 3)));
        MutableValueFlow uiFlow = this.uiState;
        Object uiValue;
        do {
            uiValue = uiFlow.getValue();
        } while (!uiFlow.compareAndSet(uiValue, DefaultTradeType.INSTANCE));
        load();
    }

    public final void load() {
        // Each call launches a separate LoadJob in the view model's scope. It is used by the
        // constructor, refresh(), and setEditing().
        CoroutineLaunchKt.launch(FlowHelpers.scopeOf(this), null, 0, new LoadJob(this, null), 3);
    }

    public final void setEditing(boolean editing) {
        MutableValueFlow uiFlow = this.uiState;
        // While editing, only continue from the error state
        if (editing && !(uiFlow.getValue() instanceof Error)) {
            return;
        }
        MutableValueFlow flow = this.balanceState;
        Object value;
        do {
            value = flow.getValue();
        } while (!flow.compareAndSet(value, BalanceUiState.copy((BalanceUiState) value, "", null, null, 6)));
        Object uiValue;
        do {
            uiValue = uiFlow.getValue();
        } while (!uiFlow.compareAndSet(uiValue, editing ? Loading.INSTANCE : DefaultTradeType.INSTANCE));
        load();
    }

    public final void toggleVisibility() {
        MutableValueFlow flow = this.smallState;
        Object value;
        SmallBalanceUiState it;
        do {
            value = flow.getValue();
            it = (SmallBalanceUiState) value;
        } while (!flow.compareAndSet(value, SmallBalanceUiState.copy(it, null, null, false, !it.isHidden, false, 23)));
    }

    public final void selectCoin(CoinItem coin) {
        MutableValueFlow flow = this.balanceState;
        Object value;
        do {
            value = flow.getValue();
        } while (!flow.compareAndSet(value, BalanceUiState.copy((BalanceUiState) value, null, coin, null, 5)));
        MutableValueFlow flow2 = this.smallState;
        Object value2;
        SmallBalanceUiState it2;
        do {
            value2 = flow2.getValue();
            it2 = (SmallBalanceUiState) value2;
        } while (!flow2.compareAndSet(value2, SmallBalanceUiState.copy(it2, null, null, !it2.isEditing, false, false, 27)));
    }
}
