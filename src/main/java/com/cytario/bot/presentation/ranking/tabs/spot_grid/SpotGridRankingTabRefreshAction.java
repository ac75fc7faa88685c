/*
 * Zero-argument callback that either sends one fixed action to the spot grid ranking view model or
 * builds a new sticky state from the view model's current ui model. Ids 0 and 1 send Refresh and
 * GetRatingBots and return Unit.INSTANCE. Any other id returns a StickyState.Success or null
 * instead, so a caller using such an id must read the result.
 */
package com.cytario.bot.presentation.ranking.tabs.spot_grid;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpotGridRankingTabRefreshAction implements Function0 {
    public final int actionId;
    public final SpotGridRankingTabViewModel viewModel;

    public SpotGridRankingTabRefreshAction(SpotGridRankingTabViewModel spotGridRankingTabViewModel, int i) {
        this.actionId = i;
        this.viewModel = spotGridRankingTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SpotGridRankingTabViewModel vm = this.viewModel;
        switch (this.actionId) {
            case 0:
                vm.onAction(SpotGridRankingTabUiAction.Refresh.INSTANCE);
                break;
            case 1:
                vm.onAction(SpotGridRankingTabUiAction.GetRatingBots.INSTANCE);
                break;
            // The Kotlin copy$default mask 62 (binary 111110) keeps the default for every
            // parameter except the first. As a result, PagingState gets only its first field set
            // to true, and the ui model gets only the new paging state. All other fields keep
            // their current values.
            default:
                // Current model as Success with an updated paging state; null while there is no model
                BaseViewModel baseViewModel = vm;
                SpotGridRankingTabUiModel uiModel = (SpotGridRankingTabUiModel) baseViewModel.getState().getUiModel();
                // Without a ui model this branch returns null rather than Unit.INSTANCE.
                if (uiModel == null) {
                    return null;
                }
                SpotGridRankingTabUiModel data = null;
                // The state is read a second time here. If this read gives null, data stays null
                // and the result is Success wrapping null.
                SpotGridRankingTabUiModel current = (SpotGridRankingTabUiModel) baseViewModel.getState().getUiModel();
                if (current != null) {
                    data = SpotGridRankingTabUiModel.copy$default(current, PagingState.copy$default(uiModel.pagingState, true, null, false, false, false, 0, 62), null, null, null, null, null, 62);
                }
                return new StickyState.Success(data);
        }
        return Unit.INSTANCE;
    }
}
