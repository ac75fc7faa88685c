/*
 * Turns a reminder row interaction into a UI action. invoke() wraps the captured reminder in
 * either a delete or a toggle action, hands it to onAction and returns Unit.
 */
package com.cytario.reminder.presentation.reminders;

import com.cytario.services.reminder.domain.entity.reminder.MainReminder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MainReminderActionInvoker implements Function0 {
    // 0 deletes the reminder, anything else toggles it.
    public final int variant;
    /**
     * Receives the built action once per invoke() call.
     */
    public final Function1 onAction;
    public final MainReminder reminder;

    public MainReminderActionInvoker(Function1 onAction, MainReminder reminder, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.reminder = reminder;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects delete; for example variant 1 or -1 both produce ToggleMainReminder.
        switch (this.variant) {
            case 0:
                this.onAction.invoke(new RemindersUiAction.DeleteMainReminder(this.reminder));
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(new RemindersUiAction.ToggleMainReminder(this.reminder));
                return Unit.INSTANCE;
        }
    }
}
