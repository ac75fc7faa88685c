/*
 * Builds a replacement sticky UI state for the inactive bots list from the view model's current UI
 * model and a captured paging state. invoke reads the model on every call, so the result reflects
 * the state at call time rather than at construction. Both modes wrap the result in
 * StickyState.Success. They differ only in the boolean passed first to the paging state copy.
 */
package com.cytario.bot.presentation.list.smart_rebalance.inactive;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class SmartRebalanceInActiveBotsListPagingStateUpdater implements Function0 {
    /**
     * 0 passes true as the paging state copy's first argument; any other value passes false.
     */
    public final int mode;

    public final SmartRebalanceInActiveBotsListViewModel viewModel;

    public final PagingState pagingState;

    public SmartRebalanceInActiveBotsListPagingStateUpdater(SmartRebalanceInActiveBotsListViewModel smartRebalanceInActiveBotsListViewModel, PagingState pagingState, int i) {
        this.mode = i;
        this.viewModel = smartRebalanceInActiveBotsListViewModel;
        this.pagingState = pagingState;
    }

    @Override
    public final Object invoke() {
        PagingState pagingState = this.pagingState;
        SmartRebalanceInActiveBotsListViewModel viewModel = this.viewModel;
        switch (this.mode) {
            case 0:
                SmartRebalanceInActiveBotsListUiModel smartRebalanceInActiveBotsListUiModel = (SmartRebalanceInActiveBotsListUiModel) viewModel.getUiState().getUiModel();
                // When the view model has no UI model yet, the result is a Success holding null
                // rather than a copied model.
                return new StickyState.Success(smartRebalanceInActiveBotsListUiModel != null ? SmartRebalanceInActiveBotsListUiModel.copy$default(smartRebalanceInActiveBotsListUiModel, 0, PagingState.copy$default(pagingState, true, null, false, false, false, 0, 50), null, null, 27) : null);
            default:
                SmartRebalanceInActiveBotsListUiModel smartRebalanceInActiveBotsListUiModel2 = (SmartRebalanceInActiveBotsListUiModel) viewModel.getUiState().getUiModel();
                return new StickyState.Success(smartRebalanceInActiveBotsListUiModel2 != null ? SmartRebalanceInActiveBotsListUiModel.copy$default(smartRebalanceInActiveBotsListUiModel2, 0, PagingState.copy$default(pagingState, false, null, false, false, false, 0, 62), null, null, 27) : null);
        }
    }
}
