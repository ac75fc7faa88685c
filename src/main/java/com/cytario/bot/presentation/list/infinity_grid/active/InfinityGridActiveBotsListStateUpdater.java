/*
 * Produces a new StickyState.Success for InfinityGridActiveBotsListViewModel by copying the view
 * model's current UI model with its paging value replaced. The replacement is always a copy of the
 * PagingState captured at construction, not of the one inside the current UI model. All other
 * fields of the copied UI model come from the view model's current state at the moment of the
 * call.
 */
package com.cytario.bot.presentation.list.infinity_grid.active;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class InfinityGridActiveBotsListStateUpdater implements Function0<Object> {
    public final int variant;
    public final InfinityGridActiveBotsListViewModel viewModel;
    public final PagingState pagingState;

    public InfinityGridActiveBotsListStateUpdater(InfinityGridActiveBotsListViewModel model, PagingState state, int i) {
        variant = i;
        viewModel = model;
        pagingState = state;
    }

    @Override
    public final Object invoke() {
        // Variant 0 marks the paging state as loading, the rest clear it.
        switch (variant) {
            case 0:
                {
                    // If the view model has no UI model yet, the result is a Success wrapping null
                    // rather than a copied model.
                    InfinityGridActiveBotsListUiModel infinityGridActiveBotsListUiModel = (InfinityGridActiveBotsListUiModel) this.viewModel.getCurrentState().getUiModel();
                    // The two branches make identical UI model copy$default calls; they differ
                    // only in the boolean first PagingState argument and the int that follows it,
                    // which are passed through as given.
                    return new StickyState.Success<>(infinityGridActiveBotsListUiModel != null
                            ? InfinityGridActiveBotsListUiModel.copy$default(infinityGridActiveBotsListUiModel, 0,
                            PagingState.copy$default(this.pagingState, true, null, false, false, false, 0, 50), null, null, 27) : null);
                }
            default:
                {
                    InfinityGridActiveBotsListUiModel infinityGridActiveBotsListUiModel = (InfinityGridActiveBotsListUiModel) this.viewModel.getCurrentState().getUiModel();
                    // Reached by any variant other than 0; as above, a missing current UI model
                    // yields a Success holding null.
                    return new StickyState.Success<>(infinityGridActiveBotsListUiModel != null
                            ? InfinityGridActiveBotsListUiModel.copy$default(infinityGridActiveBotsListUiModel, 0,
                            PagingState.copy$default(this.pagingState, false, null, false, false, false, 0, 62), null, null, 27) : null);
                }
        }
    }
}
