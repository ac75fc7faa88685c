/*
 * Maps a stored action id to one small-balance screen action each time it is invoked: ids 0 and 1
 * go through a Function1 target, and any other id goes straight to the view model.
 */
package com.cytario.wallet.presentation.smallBalance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SmallBalanceActionCallback implements Function0 {
    public final int actionId;

    /**
     * Must be a Function1 for ids 0 and 1 and the view model for any other id, or the cast in
     * invoke throws ClassCastException.
     */
    public final Object target;

    public SmallBalanceActionCallback(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                Function1 onAction = (Function1) this.target;
                onAction.invoke(new SmallBalanceScreenUiActions.GetAllSmallBalances(false));
                break;
            case 1:
                Function1 onAction2 = (Function1) this.target;
                onAction2.invoke(SmallBalanceScreenUiActions.ConvertAllAssetsToToman.INSTANCE);
                break;
            default:
                SmallBalanceScreenViewModel viewModel = (SmallBalanceScreenViewModel) this.target;
                viewModel.handleAction(SmallBalanceScreenUiActions.OnBackClick.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
