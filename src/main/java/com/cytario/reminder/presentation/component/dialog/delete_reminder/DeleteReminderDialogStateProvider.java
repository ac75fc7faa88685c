/*
 * Zero-argument supplier that builds the next StickyState.Success for the delete dialog from the
 * view model's current state. Depending on kind, it picks either a loading-and-disabled pair of
 * ViewStates or a content pair. The current UI model is only checked for null: a fresh
 * DeleteReminderDialogUiModel is always built, and none of its old values are copied.
 */
package com.cytario.reminder.presentation.component.dialog.delete_reminder;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class DeleteReminderDialogStateProvider implements Function0 {
    // Even kinds yield the loading button states, odd kinds the content states
    public final int kind;
    public final DeleteReminderDialogViewModel viewModel;

    public DeleteReminderDialogStateProvider(DeleteReminderDialogViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Stays null when the view model has no UI model, so the result is then a Success wrapping
        // null.
        DeleteReminderDialogUiModel deleteReminderDialogUiModel = null;
        // Only kinds 0 and 2 select Loading with Disabled. Kind 1 and every other value, such as
        // 4, fall through to Content with Content.
        switch (this.kind) {
            case 0:
                if (this.viewModel.getState().getUiModel() != null) {
                    deleteReminderDialogUiModel = new DeleteReminderDialogUiModel(ViewState.Loading.INSTANCE, ViewState.Disabled.INSTANCE);
                }
                return new StickyState.Success(deleteReminderDialogUiModel);
            case 1:
                DeleteReminderDialogViewModel deleteReminderDialogViewModel = this.viewModel;
                if (deleteReminderDialogViewModel.getState().getUiModel() != null) {
                    deleteReminderDialogUiModel = new DeleteReminderDialogUiModel(ViewState.Content.INSTANCE, ViewState.Content.INSTANCE);
                }
                return new StickyState.Success(deleteReminderDialogUiModel);
            case 2:
                if (this.viewModel.getState().getUiModel() != null) {
                    deleteReminderDialogUiModel = new DeleteReminderDialogUiModel(ViewState.Loading.INSTANCE, ViewState.Disabled.INSTANCE);
                }
                return new StickyState.Success(deleteReminderDialogUiModel);
            default:
                DeleteReminderDialogViewModel deleteReminderDialogViewModel2 = this.viewModel;
                if (deleteReminderDialogViewModel2.getState().getUiModel() != null) {
                    deleteReminderDialogUiModel = new DeleteReminderDialogUiModel(ViewState.Content.INSTANCE, ViewState.Content.INSTANCE);
                }
                return new StickyState.Success(deleteReminderDialogUiModel);
        }
    }
}
