/*
 * Captures the visible flag and a DeleteReminderDialogViewModel so that Compose can rerun
 * DeleteReminderDialog as a Composer-taking function. Both values are forwarded along with the
 * given composer.
 */
package com.cytario.reminder.presentation.component.dialog.delete_reminder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteReminderDialogComposable implements Function2 {
    public final boolean visible;
    public final DeleteReminderDialogViewModel viewModel;

    public DeleteReminderDialogComposable(boolean visible, DeleteReminderDialogViewModel viewModel, int changed) {
        this.visible = visible;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Flags are derived from the constant 1 every time; neither the constructor's changed
        // value nor changedObj is used.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        DeleteReminderDialogKt.DeleteReminderDialog(this.visible, this.viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
