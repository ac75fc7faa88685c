/*
 * Zero-argument callback that routes a fixed action, chosen by kind, to
 * MarginFeesHistoryViewModel. Kinds 0 and 2 both send OnAllDeclineFilters and kind 1 sends
 * GetFeesHistory. Any other kind builds a state value instead of sending an action.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarginFeesHistoryActionLambda implements Function0 {
    // Selects which action this lambda performs.
    public final int kind;
    public final MarginFeesHistoryViewModel viewModel;

    public MarginFeesHistoryActionLambda(MarginFeesHistoryViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.onAction(MarginFeesHistoryUiAction.OnAllDeclineFilters.INSTANCE);
                break;
            case 1:
                this.viewModel.onAction(MarginFeesHistoryUiAction.GetFeesHistory.INSTANCE);
                break;
            case 2:
                this.viewModel.onAction(MarginFeesHistoryUiAction.OnAllDeclineFilters.INSTANCE);
                break;
            default:
                // Builds a new state from the current ui model with an updated commissions paging state.
                MarginFeesHistoryUiModel oldValue = (MarginFeesHistoryUiModel) this.viewModel.getUiState().getCurrentData();
                // Returns that StickyState.Success instead of Unit, or null when getCurrentData()
                // has no ui model. Only the fifth ui model argument, the commissions paging state,
                // is replaced, and its copy gets true as its first argument.
                return oldValue != null ? new StickyState.Success(MarginFeesHistoryUiModel.copy$default(oldValue, null, null, null, null, PagingState.copy$default(oldValue.commissionsPagingState, true, null, false, false, false, 0, 50), 15)) : null;
        }
        return Unit.INSTANCE;
    }
}
