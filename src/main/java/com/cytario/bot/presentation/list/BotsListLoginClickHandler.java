/*
 * Wraps a BotsListViewModel as a no-argument Kotlin function so it can be handed on as a click
 * callback; each call passes the OnLoginClick singleton to the view model's onAction and returns
 * Unit.
 */
package com.cytario.bot.presentation.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BotsListLoginClickHandler implements Function0<Unit> {
    /**
     * Branch selector fixed at construction; any value outside 0 to 2 reaches the default branch.
     */
    public final int variant;
    public final BotsListViewModel viewModel;

    public BotsListLoginClickHandler(BotsListViewModel model, int i) {
        variant = i;
        viewModel = model;
    }

    @Override
    public final Unit invoke() {
        // Every call site dispatches the same login action.
        switch (variant) {
            case 0:
                {
                    this.viewModel.onAction(BotsListUiAction.OnLoginClick.INSTANCE);
                    break;
                }
            case 1:
                {
                    this.viewModel.onAction(BotsListUiAction.OnLoginClick.INSTANCE);
                    break;
                }
            case 2:
                {
                    this.viewModel.onAction(BotsListUiAction.OnLoginClick.INSTANCE);
                    break;
                }
            default:
                {
                    this.viewModel.onAction(BotsListUiAction.OnLoginClick.INSTANCE);
                    break;
                }
        }
        // Returns the Unit singleton that the Function0<Unit> contract requires.
        return Unit.INSTANCE;
    }
}
