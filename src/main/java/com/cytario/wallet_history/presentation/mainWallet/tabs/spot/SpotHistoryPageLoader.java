/*
 * Wraps one of three fixed SpotHistoryTabUiAction singletons in a Function0, so a UI element can
 * fire that action on the view model without arguments. Each invoke sends exactly one action and
 * returns Unit.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.spot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sends a refresh, clear-filters or load-orders action to the view model, chosen by kind
public final class SpotHistoryPageLoader implements Function0 {
    /**
     * Only 0 and 1 have their own cases. Any other value, for example 2 or -1, sends GetOrders.
     */
    public final int kind;

    public final SpotHistoryTabViewModel viewModel;

    public SpotHistoryPageLoader(SpotHistoryTabViewModel spotHistoryTabViewModel, int i) {
        this.kind = i;
        this.viewModel = spotHistoryTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                this.viewModel.onAction(SpotHistoryTabUiAction.OnRefresh.INSTANCE);
                break;
            case 1:
                this.viewModel.onAction(SpotHistoryTabUiAction.OnDeclineAllFilters.INSTANCE);
                break;
            default:
                this.viewModel.onAction(SpotHistoryTabUiAction.GetOrders.INSTANCE);
                break;
        }
        return unit;
    }
}
