/*
 * Serves as a no-argument callback for the smart rebalance creation screen. Variants 0 to 4 each
 * send one fixed action to the view model and return Unit, and any other value returns the view
 * model's isLifecycleActive instead.
 */
package com.cytario.bot.presentation.create.smart_rebalance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SmartReBalanceActionSupplier implements Function0 {

    // Selects which action this callback sends.
    public final int variant;
    public final CreateSmartReBalanceViewModel viewModel;

    public SmartReBalanceActionSupplier(CreateSmartReBalanceViewModel createSmartReBalanceViewModel, int i) {
        this.variant = i;
        this.viewModel = createSmartReBalanceViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.onAction(CreateSmartReBalanceUiAction.ShowCoinChooseSheet.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onAction(CreateSmartReBalanceUiAction.DismissCoinChooseSheet.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.onAction(CreateSmartReBalanceUiAction.GetMarkets.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.onAction(CreateSmartReBalanceUiAction.ResetToInitState.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                // Variant 4 sends the same dismiss-coin-sheet action as variant 1.
                this.viewModel.onAction(CreateSmartReBalanceUiAction.DismissCoinChooseSheet.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Covers 5 and every other value, negatives included; this is the only branch that
                // does not return Unit.
                return this.viewModel.isLifecycleActive;
        }
    }
}
