/*
 * Wraps one action on SmartRebalanceRankingTabViewModel as a no-argument function. Branch 0 sends
 * Refresh and branch 1 sends GetRatingBots, and both return Unit. Any other branch returns a
 * StickyState.Success that holds a copy of the current UI model whose paging state has true as its
 * first field.
 */
package com.cytario.bot.presentation.ranking.tabs.smart_rebalance;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SmartRebalanceRankingTabActionLambda implements Function0 {
    public final int branch;
    public final SmartRebalanceRankingTabViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                this.viewModel.onAction(SmartRebalanceRankingTabUiAction.Refresh.INSTANCE);
                break;
            case 1:
                this.viewModel.onAction(SmartRebalanceRankingTabUiAction.GetRatingBots.INSTANCE);
                break;
            // Returns null, not Unit, when the view state has no UI model. The paging state comes
            // from the first read and every other field from the second.
            default:
                SmartRebalanceRankingTabViewModel smartRebalanceRankingTabViewModel = this.viewModel;
                SmartRebalanceRankingTabUiModel smartRebalanceRankingTabUiModel = (SmartRebalanceRankingTabUiModel) smartRebalanceRankingTabViewModel.getViewState().getUiModel();
                StickyState.Success success = null;
                if (smartRebalanceRankingTabUiModel != null) {
                    SmartRebalanceRankingTabUiModel smartRebalanceRankingTabUiModel2 = (SmartRebalanceRankingTabUiModel) this.viewModel.getViewState().getUiModel();
                    SmartRebalanceRankingTabUiModel copied = null;
                    if (smartRebalanceRankingTabUiModel2 != null) {
                        PagingState pagingState = smartRebalanceRankingTabUiModel.pagingState;
                        // Mask 62 is binary 111110, so in both copy$default calls only the first
                        // parameter takes the given value, and parameters two to six keep their
                        // current values. The paging state therefore gets true as its first field,
                        // and the UI model gets the new paging state.
                        copied = SmartRebalanceRankingTabUiModel.copy$default(smartRebalanceRankingTabUiModel2, PagingState.copy$default(pagingState, true, null, false, false, false, 0, 62), null, null, null, null, null, 62);
                    }
                    success = new StickyState.Success(copied);
                }
                return success;
        }
        return Unit.INSTANCE;
    }

    public SmartRebalanceRankingTabActionLambda(SmartRebalanceRankingTabViewModel smartRebalanceRankingTabViewModel, int i) {
        this.branch = i;
        this.viewModel = smartRebalanceRankingTabViewModel;
    }
}
