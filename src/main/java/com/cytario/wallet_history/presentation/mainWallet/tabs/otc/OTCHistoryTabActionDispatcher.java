/*
 * Turns a call with no arguments into one OTCHistoryTabUiAction sent to the view model's onAction,
 * chosen by variant, and always returns Unit.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.otc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OTCHistoryTabActionDispatcher implements Function0 {
    public final int variant;

    public final OTCHistoryTabViewModel viewModel;

    /**
     * Takes the view model first and the variant second, the reverse of the field order, so
     * callers must pass them in this order.
     */
    public OTCHistoryTabActionDispatcher(OTCHistoryTabViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.onAction(OTCHistoryTabUiAction.OnRefresh.INSTANCE);
                break;
            case 1:
                this.viewModel.onAction(OTCHistoryTabUiAction.OnDeclineAllFilters.INSTANCE);
                break;
            // Any variant other than 0 or 1, such as 2 or -1, lands here and sends GetOrders.
            default:
                this.viewModel.onAction(OTCHistoryTabUiAction.GetOrders.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
