/*
 * Sends exactly one TradesHistoryTabUiAction to the held view model per invoke, chosen by kind: 0
 * sends OnRefresh, 1 OnDeclineAllFilters, and any other value GetOrders.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TradesHistoryTabActionDispatcher implements Function0 {
    public final int kind;
    public final TradesHistoryTabViewModel viewModel;

    public TradesHistoryTabActionDispatcher(TradesHistoryTabViewModel tradesHistoryTabViewModel, int i) {
        this.kind = i;
        this.viewModel = tradesHistoryTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.onAction(TradesHistoryTabUiAction.OnRefresh.INSTANCE);
                break;
            case 1:
                this.viewModel.onAction(TradesHistoryTabUiAction.OnDeclineAllFilters.INSTANCE);
                break;
            // Kind 2, or any value besides 0 and 1, lands here.
            default:
                this.viewModel.onAction(TradesHistoryTabUiAction.GetOrders.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
