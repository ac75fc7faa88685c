/*
 * Zero-argument callback bound to a view model and a fixed branch. Each invoke sends exactly one
 * singleton action to onAction and returns Unit, without touching a scope or sheet state.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Sends the UI action selected by branch to the view model. */
public final class OrdersHistoryUiActionDispatch implements Function0 {
    public final int branch;

    public final BotOrdersHistoryTabViewModel viewModel;

    public OrdersHistoryUiActionDispatch(BotOrdersHistoryTabViewModel botOrdersHistoryTabViewModel, int i) {
        this.branch = i;
        this.viewModel = botOrdersHistoryTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Branch 0 sends OnRefresh and branch 1 sends OnReset. Every other value, for example 2 or
        // -1, sends GetOrders.
        switch (this.branch) {
            case 0:
                this.viewModel.onAction(BotOrdersHistoryTabUiAction.OnRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onAction(BotOrdersHistoryTabUiAction.OnReset.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.onAction(BotOrdersHistoryTabUiAction.GetOrders.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
