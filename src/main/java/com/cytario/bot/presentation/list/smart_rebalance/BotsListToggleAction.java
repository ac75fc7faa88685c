/*
 * Adapts a one-argument callback into actions for the smart-rebalance bots view model. The id
 * fixed at construction picks which action each call sends.
 */
package com.cytario.bot.presentation.list.smart_rebalance;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BotsListToggleAction implements Function1 {
    public final int actionId;
    public final SmartRebalanceBotsViewModel viewModel;

    public BotsListToggleAction(SmartRebalanceBotsViewModel smartRebalanceBotsViewModel, int i) {
        this.actionId = i;
        this.viewModel = smartRebalanceBotsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Id 0 expects an Integer and any other id expects a Boolean. A value of the other type
        // fails the cast, and a null argument fails when it is unboxed.
        switch (this.actionId) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                this.viewModel.onAction(new SmartRebalanceBotsListUiAction.ChangeActiveBotsCount(intValue));
                return Unit.INSTANCE;
            default:
                this.viewModel.onAction(new SmartRebalanceBotsListUiAction.ChangeActiveSpotGridBotsTab(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
