/*
 * Turns one stored action number into a no-argument callback that sends a fixed
 * MarginPositionsHistoryTabUiAction singleton to the view model and returns Unit.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PositionsHistoryActionCallback implements Function0 {
    public final int actionId;
    public final MarginPositionsHistoryViewModel viewModel;

    public PositionsHistoryActionCallback(MarginPositionsHistoryViewModel marginPositionsHistoryViewModel, int i) {
        this.actionId = i;
        this.viewModel = marginPositionsHistoryViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 sends OnRefresh and 1 sends GetPositions; every other value, such as 2 or -1, falls to
        // the default and sends OnDeclineAllFilters, so an unknown id never throws.
        switch (this.actionId) {
            case 0:
                this.viewModel.onAction(MarginPositionsHistoryTabUiAction.OnRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onAction(MarginPositionsHistoryTabUiAction.GetPositions.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.onAction(MarginPositionsHistoryTabUiAction.OnDeclineAllFilters.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
