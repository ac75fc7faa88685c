/*
 * Zero-argument callback driven by a type code. For codes 0 to 2 it sends one fixed action to the
 * settlements history view model's onAction. For any other code it derives a new state from the
 * current UI model.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.settlements;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarginSettlementsActionHandler implements Function0 {
    public final MarginSettlementsHistoryViewModel viewModel;
    public final int type;

    public MarginSettlementsActionHandler(MarginSettlementsHistoryViewModel marginSettlementsHistoryViewModel, int i) {
        this.type = i;
        this.viewModel = marginSettlementsHistoryViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Codes 0 and 2 both send OnAllDeclineFilters and return Unit, while code 1 sends
        // GetSettlementsHistory.
        switch (this.type) {
            case 0:
                this.viewModel.onAction(MarginSettlementsHistoryUiAction.OnAllDeclineFilters.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onAction(MarginSettlementsHistoryUiAction.GetSettlementsHistory.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.onAction(MarginSettlementsHistoryUiAction.OnAllDeclineFilters.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Unlike the other cases, the default case returns a value instead of Unit. It
                // returns null when the view model has no UI model. Otherwise it returns a
                // StickyState.Success wrapping a copy of the model whose paging state has its
                // first field set to true.
                MarginSettlementsHistoryUiModel marginSettlementsHistoryUiModel = (MarginSettlementsHistoryUiModel) this.viewModel.getState().getUiModel();
                if (marginSettlementsHistoryUiModel == null) {
                    return null;
                }
                return new StickyState.Success(MarginSettlementsHistoryUiModel.copy$default(marginSettlementsHistoryUiModel, null, null, PagingState.copy$default(marginSettlementsHistoryUiModel.settlementsHistoryPagingState, true, null, false, false, false, 0, 54), 3));
        }
    }
}
