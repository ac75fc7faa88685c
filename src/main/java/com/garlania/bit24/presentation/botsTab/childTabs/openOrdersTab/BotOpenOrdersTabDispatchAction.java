/*
 * Zero-argument callback that forwards a singleton BotOpenOrdersTabUiAction to the stored view
 * model's onAction and returns Unit, without launching any coroutine or touching a sheet.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.openOrdersTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BotOpenOrdersTabDispatchAction implements Function0 {
    // Selects the dispatched action: 0 refresh, 1 reset, anything else loads the orders.
    public final int kind;
    public final BotOpenOrdersTabViewModel viewModel;

    /**
     * Both fields are final, so a given instance sends the same action on every call.
     */
    public BotOpenOrdersTabDispatchAction(BotOpenOrdersTabViewModel botOpenOrdersTabViewModel, int i) {
        this.kind = i;
        this.viewModel = botOpenOrdersTabViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        BotOpenOrdersTabViewModel botOpenOrdersTabViewModel = this.viewModel;
        // Example: kind 2 or kind -1 matches neither case and dispatches GetOrders.INSTANCE.
        switch (i) {
            case 0:
                botOpenOrdersTabViewModel.onAction(BotOpenOrdersTabUiAction.OnRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                botOpenOrdersTabViewModel.onAction(BotOpenOrdersTabUiAction.OnReset.INSTANCE);
                return Unit.INSTANCE;
            default:
                botOpenOrdersTabViewModel.onAction(BotOpenOrdersTabUiAction.GetOrders.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
