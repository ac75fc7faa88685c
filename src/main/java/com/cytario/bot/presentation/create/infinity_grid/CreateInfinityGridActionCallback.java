/*
 * Turns a stored variant code into one action sent to CreateInfinityGridViewModel.handleAction, so
 * one class serves several zero-argument callbacks.
 */
package com.cytario.bot.presentation.create.infinity_grid;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreateInfinityGridActionCallback implements Function0 {
    public final CreateInfinityGridViewModel viewModel;
    public final int variant;

    public CreateInfinityGridActionCallback(CreateInfinityGridViewModel createInfinityGridViewModel, int variant) {
        this.variant = variant;
        this.viewModel = createInfinityGridViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            // Variants 0 and 2 both dismiss the coin choose sheet; MarketChooserSheetContent uses
            // 2.
            case 0:
            case 2:
                this.viewModel.handleAction(CreateInfinityGridBotUiAction.DismissCoinChooseSheet.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.handleAction(CreateInfinityGridBotUiAction.ShowCoinChooseSheet.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.handleAction(CreateInfinityGridBotUiAction.ResetToInitState.INSTANCE);
                return Unit.INSTANCE;
            // Any other variant sends no action and returns the view model's isLifecycleActive
            // value instead of Unit.
            default:
                return this.viewModel.isLifecycleActive;
        }
    }
}
