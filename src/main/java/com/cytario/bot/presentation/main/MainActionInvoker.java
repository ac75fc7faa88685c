/*
 * Adapts one BotsMainViewModel and an integer code into a no-argument Kotlin callback, so UI code
 * can pass a fixed action around as a Function0. Each invoke maps the code to a BotsMainUiAction
 * singleton, sends it through handleAction and returns Unit.
 */
package com.cytario.bot.presentation.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActionInvoker implements Function0 {
    /**
     * Fixed at construction, so the same instance always dispatches the same action.
     */
    public final int action;
    public final BotsMainViewModel viewModel;

    public MainActionInvoker(BotsMainViewModel botsMainViewModel, int action) {
        this.action = action;
        this.viewModel = botsMainViewModel;
    }

    @Override
    public final Object invoke() {
        // Each action code dispatches one fixed UI action to the view model
        switch (this.action) {
            case 0:
                this.viewModel.handleAction(BotsMainUiAction.ShowTutorialVideo.INSTANCE);
                break;
            case 1:
                this.viewModel.handleAction(BotsMainUiAction.ShowBotsFaq.INSTANCE);
                break;
            case 2:
                this.viewModel.handleAction(BotsMainUiAction.DismissMoreBottomSheet.INSTANCE);
                break;
            case 3:
                this.viewModel.handleAction(BotsMainUiAction.DismissStrategySelection.INSTANCE);
                break;
            case 4:
                this.viewModel.handleAction(BotsMainUiAction.ShowStrategySelection.INSTANCE);
                break;
            // Codes 5 and 2 send the same DismissMoreBottomSheet action, just as codes 6 and 3
            // both send DismissStrategySelection.
            case 5:
                this.viewModel.handleAction(BotsMainUiAction.DismissMoreBottomSheet.INSTANCE);
                break;
            case 6:
                this.viewModel.handleAction(BotsMainUiAction.DismissStrategySelection.INSTANCE);
                break;
            // Any code outside 0 to 6, negative ones included, dismisses the tutorial video
            // dialog.
            default:
                this.viewModel.handleAction(BotsMainUiAction.DismissTutorialVideoDialog.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
