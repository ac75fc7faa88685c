/*
 * Zero-argument callback bound to a CreateSpotGridBotsViewModel. Variants 0 to 3 send a fixed
 * action to its onAction and return Unit.INSTANCE, while any other value returns the view model's
 * isActiveLifecycle field instead.
 */
package com.cytario.bot.presentation.create.spot_grid;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpotGridViewModelAction implements Function0 {
    /**
     * Variants 1 and 2 send the same DismissCoinChooseSheet action, and SpotGridCoinChooserSheet
     * uses 2 as its dismiss callback.
     */
    public final int variant;
    public final CreateSpotGridBotsViewModel viewModel;

    public SpotGridViewModelAction(CreateSpotGridBotsViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.onAction(CreateSpotGridBotUiAction.ResetToInitState.instance);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onAction(CreateSpotGridBotUiAction.DismissCoinChooseSheet.instance);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.onAction(CreateSpotGridBotUiAction.DismissCoinChooseSheet.instance);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.onAction(CreateSpotGridBotUiAction.ShowCoinChooseSheet.instance);
                return Unit.INSTANCE;
            default:
                // Here the result is the field's value rather than Unit.
                return this.viewModel.isActiveLifecycle;
        }
    }
}
