/*
 * Maps an integer id to a guidance screen callback that sends one UiAction to the view model and
 * returns Unit.
 */
package com.cytario.bot.presentation.guidance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BotsGuidanceActionHandler implements Function0 {
    /**
     * Set once at construction, so one instance always performs the same action.
     */
    public final int actionId;
    public final BotsGuidanceViewModelViewModel viewModel;

    public BotsGuidanceActionHandler(BotsGuidanceViewModelViewModel botsGuidanceViewModelViewModel, int i) {
        this.actionId = i;
        this.viewModel = botsGuidanceViewModelViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 sends ReadMore and 1 sends Close; any other value, negatives included, sends
        // NavigateToCreateBot.
        switch (this.actionId) {
            case 0:
                this.viewModel.onAction(BotsGuidanceUiAction.ReadMore.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onAction(BotsGuidanceUiAction.Close.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.onAction(BotsGuidanceUiAction.NavigateToCreateBot.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
