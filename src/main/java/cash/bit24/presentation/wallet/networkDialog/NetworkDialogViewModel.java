/*
 * Dialog model for choosing a network. The state starts as LoadNetworks with no items. onSelect
 * either sets the inherited uiState back to Idle or, when the choice is valid, launches
 * SelectNetwork with the symbol and trade side.
 */
package cash.bit24.presentation.wallet.networkDialog;

import launcher.CoroutineLaunchKt;

import networkdialog.EmptyNetworks;
import networkdialog.LoadNetworks;
import networkdialog.SelectNetwork;

import statekit.StateFlows;

import networks.NetworkRepo;

import collections.EmptyItems;

import base.Idle;
import base.BaseTradeVM;

import trade.TradeSide;

import flow.MutableValueFlow;

import scope.FlowHelpers;

public final class NetworkDialogViewModel extends BaseTradeVM {
    public final NetworkRepo networkRepo;
    public final MutableValueFlow state;

    public NetworkDialogViewModel(NetworkRepo repo) {
        this.networkRepo = repo;
        this.state = StateFlows.stateOf(new LoadNetworks(EmptyItems.INSTANCE, null));
        StateFlows.stateOf(new EmptyNetworks());
    }

    public final void onSelect(String symbol, TradeSide side, boolean isValid) {
        // An invalid selection never reaches the repository. It only sets uiState to Idle,
        // retrying the compare-and-set until no concurrent write comes in between.
        if (!isValid) {
            MutableValueFlow flow = this.uiState;
            Object value;
            do {
                value = flow.getValue();
            } while (!flow.compareAndSet(value, Idle.INSTANCE));
            return;
        }
        // The job is given this instance along with symbol and side, so it can work on networkRepo
        // and the flows directly.
        CoroutineLaunchKt.launch(FlowHelpers.scopeOf(this), null, 0, new SelectNetwork(this, symbol, side, null), 3);
    }
}
