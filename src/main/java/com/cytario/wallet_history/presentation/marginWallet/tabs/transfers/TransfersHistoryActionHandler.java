/*
 * Zero-argument callback that turns one fixed index into a call on the margin transfers history
 * view model. Indexes 0 to 4 each send a single UI action and return Unit. Any other index builds
 * a new state from the current UI model instead of sending an action.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransfersHistoryActionHandler implements Function0 {
    // Selects which action invoke() performs.
    public final int index;
    public final MarginTransfersHistoryViewModel viewModel;

    public TransfersHistoryActionHandler(MarginTransfersHistoryViewModel marginTransfersHistoryViewModel, int i) {
        this.index = i;
        this.viewModel = marginTransfersHistoryViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MarginTransfersHistoryViewModel marginTransfersHistoryViewModel = this.viewModel;
        // Indexes 0 and 3 send the same dismiss action; the sheet content uses 3 for its dismiss
        // callback.
        switch (this.index) {
            case 0:
                marginTransfersHistoryViewModel.sendAction(MarginTransfersHistoryUiAction.DismissTransferTransactionDetailSheet.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                marginTransfersHistoryViewModel.sendAction(MarginTransfersHistoryUiAction.Refresh.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                marginTransfersHistoryViewModel.sendAction(MarginTransfersHistoryUiAction.OnAllDeclineFilters.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                marginTransfersHistoryViewModel.sendAction(MarginTransfersHistoryUiAction.DismissTransferTransactionDetailSheet.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                marginTransfersHistoryViewModel.sendAction(MarginTransfersHistoryUiAction.GetTransferHistory.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Callers using the default index get a StickyState.Success or null, not Unit;
                // null means the view model holds no UI model.
                MarginTransfersHistoryUiModel marginTransfersHistoryUiModel = (MarginTransfersHistoryUiModel) marginTransfersHistoryViewModel.getState().getUiModel();
                // Only transferPagingState is replaced, by a copy with true as its first argument;
                // the new state is returned, not sent to the view model.
                return marginTransfersHistoryUiModel != null ? new StickyState.Success(MarginTransfersHistoryUiModel.copy$default(marginTransfersHistoryUiModel, null, null, null, PagingState.copy$default(marginTransfersHistoryUiModel.transferPagingState, true, null, false, false, false, 0, 54), null, null, 55)) : null;
        }
    }
}
