/*
 * Forwards a single value to the spot grid bots list view model as one of two actions, chosen by a
 * mode fixed at construction. Mode 0 unboxes a Boolean to change the active tab; any other mode
 * unboxes an Integer as the active bots count.
 */
package com.cytario.bot.presentation.list.spot_grid;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpotGridBotsListValueChangeHandler implements Function1<Object, Object> {
    public final int mode;

    public final SpotGridBotsListViewModel viewModel;

    public SpotGridBotsListValueChangeHandler(SpotGridBotsListViewModel spotGridBotsListViewModel, int i) {
        this.mode = i;
        this.viewModel = spotGridBotsListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SpotGridBotsListViewModel viewModel = this.viewModel;
        switch (this.mode) {
            case 0:
                // A null argument throws NullPointerException on unboxing, and a non-Boolean
                // throws ClassCastException, before any action is sent.
                boolean value = (Boolean) obj;
                viewModel.handleAction(new SpotGridBotsListUiAction.ChangeActiveSpotGridBotsTab(value));
                break;
            default:
                // Any mode other than 0 expects an Integer here, with the same null and type
                // failures.
                int count = (Integer) obj;
                viewModel.handleAction(new SpotGridBotsListUiAction.ChangeActiveBotsCount(count));
                break;
        }
        return Unit.INSTANCE;
    }
}
