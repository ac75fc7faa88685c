/*
 * Adapts a TransferHistoryTabViewModel into a no-argument Kotlin function. Each invoke sends one
 * fixed UI action, chosen by the id given at construction, and returns Unit.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {

    public final int id;

    public final TransferHistoryTabViewModel viewModel;

    public ActionDispatcher(TransferHistoryTabViewModel transactionHistoryTabViewModel, int i) {
        this.id = i;
        this.viewModel = transactionHistoryTabViewModel;
    }

    @Override
    public final Object invoke() {
        // Id 0 sends OnRefresh and 1 sends OnDeclineAllFilters. Any other value, negatives
        // included, falls through to GetOrders.
        switch (this.id) {
            case 0:
                this.viewModel.onAction(TransferHistoryTabUiAction.OnRefresh.INSTANCE);
                break;
            case 1:
                this.viewModel.onAction(TransferHistoryTabUiAction.OnDeclineAllFilters.INSTANCE);
                break;
            default:
                this.viewModel.onAction(TransferHistoryTabUiAction.GetOrders.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
