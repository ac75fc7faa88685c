/*
 * Turns one no-argument call into a martingale ranking tab action chosen by variant. Variants 0
 * and 1 send Refresh or GetRatingBots to the view model and return Unit. Any other variant returns
 * a StickyState.Success built from the current UI model, or null when there is none.
 */
package com.cytario.bot.presentation.ranking.tabs.martingale;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MartingaleRankingTabActionCallback implements Function0 {
    public final MartingaleRankingTabViewModel viewModel;
    // Selects which action invoke performs.
    public final int variant;

    public MartingaleRankingTabActionCallback(MartingaleRankingTabViewModel martingaleRankingTabViewModel, int i) {
        this.variant = i;
        this.viewModel = martingaleRankingTabViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.onAction(MartingaleRankingTabUiAction.Refresh.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onAction(MartingaleRankingTabUiAction.GetRatingBots.INSTANCE);
                return Unit.INSTANCE;
            // The UI model is read twice from the state. The copy is built from the second read,
            // while its paging state comes from the first read with its first flag set to true.
            default:
                BaseViewModel baseViewModel = this.viewModel;
                MartingaleRankingTabUiModel martingaleRankingTabUiModel = (MartingaleRankingTabUiModel) baseViewModel.getState().getUiModel();
                Object success = null;
                if (martingaleRankingTabUiModel != null) {
                    MartingaleRankingTabUiModel martingaleRankingTabUiModel2 = (MartingaleRankingTabUiModel) baseViewModel.getState().getUiModel();
                    if (martingaleRankingTabUiModel2 != null) {
                        success = MartingaleRankingTabUiModel.copyWith$default(martingaleRankingTabUiModel2, PagingState.copy$default(martingaleRankingTabUiModel.pagingState, true, null, false, false, false, 0, 62), null, null, null, null, null, 62);
                    }
                    // If the second read returns null, a Success holding null is returned. The
                    // object returned here is a state object or null, not Unit.
                    success = new StickyState.Success(success);
                }
                return success;
        }
    }
}
