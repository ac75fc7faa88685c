/*
 * Turns a variant number into a zero-argument callback that forwards one fixed action object to
 * the bonus history view model's onAction and returns Unit. Variants 2 and 3 send the same dismiss
 * action, and the detail sheet builds variant 3 as its dismiss callback. The default branch sends
 * no action. Instead it reads the view model's current data and returns a new success state built
 * from it.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Callbacks of the bonus history tab; the variant selects which one runs.
public final class MarginBonusHistoryActionHandler implements Function0 {
    /**
     * Set once at construction. Values 0 to 4 each pick an action, and every other value,
     * including negatives, takes the default branch.
     */
    public final int variant;
    public final MarginBonusHistoryViewModel viewModel;

    public MarginBonusHistoryActionHandler(MarginBonusHistoryViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    viewModel.onAction(MarginBonusHistoryUiAction.Refresh.INSTANCE);
                    break;
                }
            case 1:
                {
                    viewModel.onAction(MarginBonusHistoryUiAction.GetBonusHistory.INSTANCE);
                    break;
                }
            case 2:
                {
                    viewModel.onAction(MarginBonusHistoryUiAction.DismissBonusTransactionDetailSheet.INSTANCE);
                    break;
                }
            case 3:
                {
                    viewModel.onAction(MarginBonusHistoryUiAction.DismissBonusTransactionDetailSheet.INSTANCE);
                    break;
                }
            case 4:
                {
                    viewModel.onAction(MarginBonusHistoryUiAction.OnAllDeclineFilters.INSTANCE);
                    break;
                }
            default:
                {
                    // Copies the current ui model with an updated paging state.
                    MarginBonusHistoryUiModel model = (MarginBonusHistoryUiModel) viewModel.getState().getData();
                    // With no data yet the result is null. Otherwise it is a Success wrapping a
                    // copy of the model whose bonus paging state is itself copied with true as its
                    // first argument.
                    return model != null
                            ? new StickyState.Success<>(MarginBonusHistoryUiModel.copy$default(model, null, null, null,
                            PagingState.copy$default(model.bonusPagingState, true, null, false, false, false, 0, 54), null, null, 55)) : null;
                }
        }
        return Unit.INSTANCE;
    }
}
