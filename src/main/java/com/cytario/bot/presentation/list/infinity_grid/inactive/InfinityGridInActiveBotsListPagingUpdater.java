/*
 * Builds the next sticky UI state for the inactive bots list. It copies the view model's current
 * UI model and gives it a new paging state derived from the paging state passed at construction.
 * The UI model is read when invoke runs, but pagingState is the value captured earlier, so the
 * paging fields come from that captured value and not from the model's own paging.
 */
package com.cytario.bot.presentation.list.infinity_grid.inactive;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class InfinityGridInActiveBotsListPagingUpdater implements Function0 {
    public final int id;
    public final InfinityGridInActiveBotsListViewModel viewModel;
    public final PagingState pagingState;

    public InfinityGridInActiveBotsListPagingUpdater(InfinityGridInActiveBotsListViewModel infinityGridInActiveBotsListViewModel, PagingState pagingState, int i) {
        this.id = i;
        this.viewModel = infinityGridInActiveBotsListViewModel;
        this.pagingState = pagingState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InfinityGridInActiveBotsListUiModel infinityGridInActiveBotsListUiModel;
        switch (this.id) {
            case 0:
                infinityGridInActiveBotsListUiModel = (InfinityGridInActiveBotsListUiModel) this.viewModel.getUiState().getValue();
                // Id 0 passes true as the first PagingState copy argument, and the default branch
                // passes false. If the UI state is still null, both branches wrap null in
                // StickyState.Success instead of failing.
                return new StickyState.Success(infinityGridInActiveBotsListUiModel != null ? InfinityGridInActiveBotsListUiModel.copy$default(infinityGridInActiveBotsListUiModel, 0, PagingState.copy$default(this.pagingState, true, null, false, false, false, 0, 50), null, null, 27) : null);
            default:
                infinityGridInActiveBotsListUiModel = (InfinityGridInActiveBotsListUiModel) this.viewModel.getUiState().getValue();
                return new StickyState.Success(infinityGridInActiveBotsListUiModel != null ? InfinityGridInActiveBotsListUiModel.copy$default(infinityGridInActiveBotsListUiModel, 0, PagingState.copy$default(this.pagingState, false, null, false, false, false, 0, 62), null, null, 27) : null);
        }
    }
}
