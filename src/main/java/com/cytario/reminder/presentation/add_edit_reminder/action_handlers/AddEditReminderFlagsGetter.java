/*
 * Reads one value from an AddEditReminderScreenUiModel each time it is invoked, with kind choosing
 * which one, so the read can be passed around as a Function0.
 */
package com.cytario.reminder.presentation.add_edit_reminder.action_handlers;

import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenUiModel;

import kotlin.jvm.functions.Function0;

public final class AddEditReminderFlagsGetter implements Function0 {
    public final int kind;
    public final AddEditReminderScreenUiModel model;

    public AddEditReminderFlagsGetter(AddEditReminderScreenUiModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind selects which value of the model is read
        switch (kind) {
            case 0:
                return model.formState;
            case 1:
                // True if any of loading, saving or deleting is set; e.g. with only isSaving true
                // the result is true.
                return model.isLoading || model.isSaving || model.isDeleting;
            default:
                return model.remainingLimit > 0;
        }
    }
}
