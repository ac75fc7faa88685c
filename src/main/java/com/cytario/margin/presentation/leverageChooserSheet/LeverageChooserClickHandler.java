/*
 * Sends one of three fixed leverage-chooser actions to the view model when invoked: kind 0 sends
 * OnGuideIconClicked, kind 1 sends OnMinusClicked, and any other value sends OnPlusClicked.
 */
package com.cytario.margin.presentation.leverageChooserSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LeverageChooserClickHandler implements Function0 {
    // Selects which action is sent to the view model.
    public final int kind;
    public final LeverageChooserSheetViewModel viewModel;

    public LeverageChooserClickHandler(LeverageChooserSheetViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                viewModel.handleAction(LeverageChooserSheetUiAction.OnGuideIconClicked.INSTANCE);
                break;
            }
            case 1: {
                viewModel.handleAction(LeverageChooserSheetUiAction.OnMinusClicked.INSTANCE);
                break;
            }
            // Any kind other than 0 or 1, such as 2 or -1, lands here and acts as the plus button.
            default: {
                viewModel.handleAction(LeverageChooserSheetUiAction.OnPlusClicked.INSTANCE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
