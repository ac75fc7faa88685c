/*
 * No-argument callback that sends one fixed OTC tab action to the stored view model, chosen by
 * variant, and returns Unit.
 */
package com.garlania.bit24.presentation.otcTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OTCTabUiActionDispatcher implements Function0 {
    public final int variant;
    public final OTCTabViewModel viewModel;

    public OTCTabUiActionDispatcher(OTCTabViewModel oTCTabViewModel, int i) {
        this.variant = i;
        this.viewModel = oTCTabViewModel;
    }

    @Override
    public final Object invoke() {
        // 0 sends OnRefresh, 1 GetHistories and 2 OnDeclineFilters; any other value, such as 3 or
        // -1, sends ChooseBaseCoin.
        switch (this.variant) {
            case 0:
                this.viewModel.handleAction(OTCTabUiAction.OnRefresh.INSTANCE);
                break;
            case 1:
                this.viewModel.handleAction(OTCTabUiAction.GetHistories.INSTANCE);
                break;
            case 2:
                this.viewModel.handleAction(OTCTabUiAction.OnDeclineFilters.INSTANCE);
                break;
            default:
                this.viewModel.handleAction(OTCTabUiAction.ChooseBaseCoin.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
