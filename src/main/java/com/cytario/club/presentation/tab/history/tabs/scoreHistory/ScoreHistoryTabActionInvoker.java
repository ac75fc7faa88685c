/*
 * Zero-argument callback that, when invoked, sends one fixed UI action to the score history view
 * model, picked by the code stored at construction, and returns Unit.
 */
package com.cytario.club.presentation.tab.history.tabs.scoreHistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScoreHistoryTabActionInvoker implements Function0 {
    public final int actionType;
    public final ScoreHistoryTabViewModel viewModel;

    public ScoreHistoryTabActionInvoker(ScoreHistoryTabViewModel viewModel, int actionType) {
        this.actionType = actionType;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (actionType) {
            case 0:
                viewModel.dispatch(ScoreHistoryTabUiActions.OnRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                viewModel.dispatch(ScoreHistoryTabUiActions.OnHideTypeBottomSheet.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                viewModel.dispatch(ScoreHistoryTabUiActions.OnShowTypeBottomSheet.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                viewModel.dispatch(ScoreHistoryTabUiActions.OnLoadScoreHistories.INSTANCE);
                return Unit.INSTANCE;
        }

        // Codes outside 0 to 3 land here and hide the type sheet; the content lambda builds this
        // invoker with code 4 to get exactly that dismiss action.
        viewModel.dispatch(ScoreHistoryTabUiActions.OnHideTypeBottomSheet.INSTANCE);
        return Unit.INSTANCE;
    }
}
