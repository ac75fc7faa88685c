/*
 * Builds a StickyState.Success snapshot of the view model's current inactive list UI model, with
 * its paging state replaced by a copy of the PagingState captured at construction. When the view
 * model holds no data, the snapshot wraps null instead.
 */
package com.cytario.bot.presentation.list.martingale.inactive;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class MartingaleInActiveBotsListStickyStateProvider implements Function0 {
    public final int variant;
    public final PagingState pagingState;
    public final MartingaleInActiveBotsListViewModel viewModel;

    public MartingaleInActiveBotsListStickyStateProvider(MartingaleInActiveBotsListViewModel martingaleInActiveBotsListViewModel, PagingState pagingState, int i) {
        this.variant = i;
        this.viewModel = martingaleInActiveBotsListViewModel;
        this.pagingState = pagingState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 copies the captured paging state with true as its first argument and mask 50.
        // Any other variant passes false with mask 62, so only zero versus non-zero matters.
        switch (this.variant) {
            case 0:
                MartingaleInActiveBotsListUiModel martingaleInActiveBotsListUiModel = (MartingaleInActiveBotsListUiModel) this.viewModel.getState().getData();
                // The model's own paging state is never read. For example, variant 0 with data
                // present yields the model copied around the captured state's true-flagged copy.
                return new StickyState.Success(martingaleInActiveBotsListUiModel != null ? MartingaleInActiveBotsListUiModel.copy$default(martingaleInActiveBotsListUiModel, 0, PagingState.copy$default(this.pagingState, true, null, false, false, false, 0, 50), null, null, 27) : null);
            default:
                MartingaleInActiveBotsListUiModel martingaleInActiveBotsListUiModel2 = (MartingaleInActiveBotsListUiModel) this.viewModel.getState().getData();
                return new StickyState.Success(martingaleInActiveBotsListUiModel2 != null ? MartingaleInActiveBotsListUiModel.copy$default(martingaleInActiveBotsListUiModel2, 0, PagingState.copy$default(this.pagingState, false, null, false, false, false, 0, 62), null, null, 27) : null);
        }
    }
}
