/*
 * Maps a variant number to one view model action. invoke sends a single fixed
 * WithdrawHistoryTabUiAction instance to onAction and returns Unit.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WithdrawHistoryTabActions implements Function0 {
    public final int variant;
    public final WithdrawHistoryTabViewModel viewModel;

    public WithdrawHistoryTabActions(WithdrawHistoryTabViewModel withdrawHistoryTabViewModel, int i) {
        this.variant = i;
        this.viewModel = withdrawHistoryTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 sends OnRefresh and 1 sends OnDeclineAllFilters. Any other value, 2 for example, sends
        // GetOrders.
        switch (this.variant) {
            case 0:
                this.viewModel.onAction(WithdrawHistoryTabUiAction.OnRefresh.INSTANCE);
                break;
            case 1:
                this.viewModel.onAction(WithdrawHistoryTabUiAction.OnDeclineAllFilters.INSTANCE);
                break;
            default:
                this.viewModel.onAction(WithdrawHistoryTabUiAction.GetOrders.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
