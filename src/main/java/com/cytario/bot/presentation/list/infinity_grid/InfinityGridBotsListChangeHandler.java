/*
 * Turns one-argument Kotlin callbacks into InfinityGridBotsListViewModel actions: the untyped
 * argument is unboxed according to the variant, wrapped in the matching action object and passed
 * to onAction.
 */
package com.cytario.bot.presentation.list.infinity_grid;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InfinityGridBotsListChangeHandler implements Function1<Object, Unit> {
    public final int variant;
    public final InfinityGridBotsListViewModel viewModel;

    public InfinityGridBotsListChangeHandler(InfinityGridBotsListViewModel model, int i) {
        variant = i;
        viewModel = model;
    }

    @Override
    public final Unit invoke(Object value) {
        // Variant 0 receives the tab flag, the rest the active bots count.
        switch (variant) {
            case 0:
                {
                    // Unboxing cast, so a non-Boolean argument throws ClassCastException and a
                    // null one throws NullPointerException.
                    boolean booleanValue = (Boolean) value;
                    InfinityGridBotsListUiAction.ChangeActiveInfinityGridBotsTab tab = new InfinityGridBotsListUiAction.ChangeActiveInfinityGridBotsTab(booleanValue);
                    this.viewModel.onAction(tab);
                    break;
                }
            default:
                {
                    // Any variant other than 0 lands here, so variant 1 called with 3 sends
                    // ChangeActiveBotsCount(3); the argument must be a non-null Integer.
                    int intValue = (Integer) value;
                    InfinityGridBotsListUiAction.ChangeActiveBotsCount count = new InfinityGridBotsListUiAction.ChangeActiveBotsCount(intValue);
                    this.viewModel.onAction(count);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
