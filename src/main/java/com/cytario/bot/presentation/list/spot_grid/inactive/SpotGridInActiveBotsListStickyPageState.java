/*
 * Wraps the inactive list use case's current UI model in a StickyState.Success, with its paging
 * state replaced by a copy of the stored PagingState. caseIndex chooses which copy is made.
 */
package com.cytario.bot.presentation.list.spot_grid.inactive;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class SpotGridInActiveBotsListStickyPageState implements Function0 {
    public final int caseIndex;
    public final SpotGridInActiveBotsListViewModel viewModel;
    public final PagingState pagingState;

    public SpotGridInActiveBotsListStickyPageState(SpotGridInActiveBotsListViewModel spotGridInActiveBotsListViewModel, PagingState pagingState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = spotGridInActiveBotsListViewModel;
        this.pagingState = pagingState;
    }

    @Override
    public final Object invoke() {
        SpotGridInActiveBotsListUiModel v$iv;
        switch (caseIndex) {
            case 0:
                v$iv = (SpotGridInActiveBotsListUiModel) this.viewModel.getSpotGridBotListUseCase().getUiModel();
                // When the use case has no UI model yet, the result is Success(null) rather than a
                // failure. The model copy passes 0, null, null and 27 around the new paging state
                // in both branches.
                return new StickyState.Success<>(v$iv != null
                        ? SpotGridInActiveBotsListUiModel.copy(v$iv, 0,
                        PagingState.copy(this.pagingState, true, null, false, false, false, 0, 50), null, null, 27) : null);
            // Differs from case 0 only in the PagingState.copy arguments: false instead of true as
            // the first flag, and 62 instead of 50 last.
            default:
                v$iv = (SpotGridInActiveBotsListUiModel) this.viewModel.getSpotGridBotListUseCase().getUiModel();
                return new StickyState.Success<>(v$iv != null
                        ? SpotGridInActiveBotsListUiModel.copy(v$iv, 0,
                        PagingState.copy(this.pagingState, false, null, false, false, false, 0, 62), null, null, 27) : null);
        }
    }
}
