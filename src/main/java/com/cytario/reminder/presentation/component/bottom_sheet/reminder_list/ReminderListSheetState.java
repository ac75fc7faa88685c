/*
 * Zero-argument callback bound to a ReminderListBottomSheetViewModel. Depending on kind, it either
 * sends the view model a close-sheet action or builds a loading state from the model's current UI
 * model.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.reminder_list;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReminderListSheetState implements Function0 {
    // 0 closes the sheet, anything else yields a loading state
    public final int kind;
    public final ReminderListBottomSheetViewModel viewModel;

    public ReminderListSheetState(ReminderListBottomSheetViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.onAction(ReminderListBottomSheetUiActions.CloseSheet.INSTANCE);
                return Unit.INSTANCE;
            // This branch only reads the view model and leaves it unchanged. Kind 0 returns Unit
            // while this branch returns a StickyState, so callers must expect a result type that
            // depends on kind.
            default:
                return new StickyState.Loading(this.viewModel.getState().getUiModel());
        }
    }
}
