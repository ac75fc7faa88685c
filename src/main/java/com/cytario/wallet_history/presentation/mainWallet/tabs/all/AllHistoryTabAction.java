/*
 * Zero-argument callback that sends one fixed AllHistoryTabUiAction to the stored view model's
 * reduceState, chosen by kind. Kind 0 sends OnRefresh, kind 1 sends OnDeclineAllFilters and any
 * other value sends GetOrders.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.all;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AllHistoryTabAction implements Function0 {
    public final int kind;
    public final AllHistoryTabViewModel viewModel;

    public AllHistoryTabAction(AllHistoryTabViewModel allHistoryTabViewModel, int i) {
        this.kind = i;
        this.viewModel = allHistoryTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Values other than 0 and 1, such as 2 or -1, all send GetOrders.
        switch (this.kind) {
            case 0:
                this.viewModel.reduceState(AllHistoryTabUiAction.OnRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.reduceState(AllHistoryTabUiAction.OnDeclineAllFilters.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.reduceState(AllHistoryTabUiAction.GetOrders.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
