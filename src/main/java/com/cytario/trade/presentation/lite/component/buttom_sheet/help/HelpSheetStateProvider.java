/*
 * For kind 0, sends CloseBottomSheet to the view model's onAction and returns Unit. For any other
 * kind, returns a new StickyState.Loading built from the view model's current UI model.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.help;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Closes the help bottom sheet, or supplies its loading state
public final class HelpSheetStateProvider implements Function0 {
    public final int kind;
    public final HelpBottomSheetViewModel viewModel;

    public HelpSheetStateProvider(HelpBottomSheetViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.onAction(HelpBottomSheetUiActions.CloseBottomSheet.INSTANCE);
                return Unit.INSTANCE;
            default:
                // The model is read anew on each call, so each invoke wraps whatever model the
                // state holds at that moment.
                return new StickyState.Loading<>(this.viewModel.getState().getUiModel());
        }
    }
}
