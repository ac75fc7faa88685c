/*
 * Builds the next sticky state from the view model's current UI model and replaces only its paging
 * state. The new paging state is a copy of the stored one, with its first flag set to true for id
 * 0 and false for any other id. When the current UI model is null, the result is a Success
 * wrapping null. The view model is read on each call rather than at construction, so the result
 * reflects the state at that moment.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class ActiveBotsPagingStateProvider implements Function0 {
    public final int actionId;
    public final PagingState pagingState;
    public final SmartRebalanceActiveBotsListViewModel viewModel;

    public ActiveBotsPagingStateProvider(SmartRebalanceActiveBotsListViewModel smartRebalanceActiveBotsListViewModel, PagingState pagingState, int i) {
        this.actionId = i;
        this.pagingState = pagingState;
        this.viewModel = smartRebalanceActiveBotsListViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                SmartRebalanceActiveBotsListUiModel smartRebalanceActiveBotsListUiModel = (SmartRebalanceActiveBotsListUiModel) this.viewModel.getCurrentState().getUiModel();
                // Id 0 sets the first paging flag to true. Mask 50 is binary 110010, so besides
                // that flag only bits 4 and 5 are defaulted. Mask 27 (binary 11011) on the model copy
                // leaves only field 2, the paging state, replaced.
                return new StickyState.Success(smartRebalanceActiveBotsListUiModel != null ? SmartRebalanceActiveBotsListUiModel.copy$default(smartRebalanceActiveBotsListUiModel, false, 0, PagingState.copy$default(this.pagingState, true, null, false, false, false, 0, 50), null, null, 27) : null);
            // Mask 62 is binary 111110, so only the first argument, false, is applied, and every
            // other paging field keeps the stored paging state's value. The model copy again uses
            // mask 27.
            default:
                SmartRebalanceActiveBotsListUiModel smartRebalanceActiveBotsListUiModel2 = (SmartRebalanceActiveBotsListUiModel) this.viewModel.getCurrentState().getUiModel();
                return new StickyState.Success(smartRebalanceActiveBotsListUiModel2 != null ? SmartRebalanceActiveBotsListUiModel.copy$default(smartRebalanceActiveBotsListUiModel2, false, 0, PagingState.copy$default(this.pagingState, false, null, false, false, false, 0, 62), null, null, 27) : null);
        }
    }
}
