/*
 * Wraps a view model in a no-argument callback whose kind picks one of three actions: dispatching
 * a refresh, dispatching a rating-bots request, or building a sticky success state from the
 * current UI model. The first two return Unit. The third returns the built state, or null when
 * there is no UI model.
 */
package com.cytario.bot.presentation.ranking.tabs.infinity_grid;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InfinityGridRankingTabRefreshAction implements Function0 {
    /**
     * 0 dispatches Refresh, 1 dispatches GetRatingBots, and every other value takes the copy path
     * in invoke.
     */
    public final int kind;
    public final InfinityGridRankingTabViewModel viewModel;

    public InfinityGridRankingTabRefreshAction(InfinityGridRankingTabViewModel infinityGridRankingTabViewModel, int kind) {
        this.kind = kind;
        this.viewModel = infinityGridRankingTabViewModel;
    }

    @Override
    public final Object invoke() {
        StickyState success;
        InfinityGridRankingTabUiModel copy;
        switch (this.kind) {
            case 0:
                this.viewModel.dispatch(InfinityGridRankingTabUiAction.Refresh.INSTANCE);
                break;
            case 1:
                this.viewModel.dispatch(InfinityGridRankingTabUiAction.GetRatingBots.INSTANCE);
                break;
            default:
                // Wraps a copy of the current model with an updated paging state
                InfinityGridRankingTabUiModel infinityGridRankingTabUiModel = (InfinityGridRankingTabUiModel) this.viewModel.getState().getUiModel();
                // A null model yields null rather than a Success, so callers using the default
                // kind must handle a null result.
                if (infinityGridRankingTabUiModel == null) {
                    success = null;
                } else {
                    InfinityGridRankingTabUiModel infinityGridRankingTabUiModel2 = (InfinityGridRankingTabUiModel) this.viewModel.getState().getUiModel();
                    if (infinityGridRankingTabUiModel2 == null) {
                        copy = null;
                    } else {
                        // The paging state comes from the first read and the rest of the model
                        // from the second. Mask 62 is binary 111110, so in both copies the second
                        // to sixth arguments keep the source values and only the first is applied.
                        // The paging state gets true as its first field, and the model gets the
                        // new paging state.
                        copy = InfinityGridRankingTabUiModel.copy$default(infinityGridRankingTabUiModel2, PagingState.copy$default(infinityGridRankingTabUiModel.pagingState, true, null, false, false, false, 0, 62), null, null, null, null, null, 62);
                    }
                    // If the second read returned null, this Success wraps null.
                    success = new StickyState.Success(copy);
                }
                return success;
        }
        return Unit.INSTANCE;
    }
}
