/*
 * Zero-argument callback that passes one of two shared dialog action instances to onAction and
 * returns Unit.
 */
package com.cytario.reminder.presentation.component.dialog.delete_reminder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeleteReminderDialogAction implements Function0 {
    // Selects which dialog action is dispatched
    public final int kind;
    public final Function1 onAction;

    public DeleteReminderDialogAction(int kind, Function1 onAction) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // Only kind 1 requests the deletion. Kind 0 and any other value, for example 2 or 9,
        // dismiss the dialog, so an unexpected kind never triggers a delete.
        switch (this.kind) {
            case 0:
                this.onAction.invoke(DeleteReminderDialogUiActions.DismissDialog.dismissDialogInstance);
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(DeleteReminderDialogUiActions.DeleteReminder.deleteReminderInstance);
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(DeleteReminderDialogUiActions.DismissDialog.dismissDialogInstance);
                return Unit.INSTANCE;
        }
    }
}
