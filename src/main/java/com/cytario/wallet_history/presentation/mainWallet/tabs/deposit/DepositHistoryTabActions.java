/*
 * Maps a kind to one view model action and sends it through onAction: 0 sends OnRefresh, 1 sends
 * OnDeclineAllFilters, and any other value sends GetOrders. Each call returns Unit.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DepositHistoryTabActions implements Function0 {
    /**
     * Negative values and every value above 1 fall through to GetOrders.
     */
    public final int kind;
    public final DepositHistoryTabViewModel viewModel;

    public DepositHistoryTabActions(DepositHistoryTabViewModel depositHistoryTabViewModel, int i) {
        this.kind = i;
        this.viewModel = depositHistoryTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.onAction(DepositHistoryTabUiAction.OnRefresh.INSTANCE);
                break;
            case 1:
                this.viewModel.onAction(DepositHistoryTabUiAction.OnDeclineAllFilters.INSTANCE);
                break;
            default:
                this.viewModel.onAction(DepositHistoryTabUiAction.GetOrders.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
