/*
 * Zero-argument callback that forwards a captured ReminderItem to onAction, always returning Unit.
 * Depending on kind, the item is either wrapped in a DeleteReminder action or passed as the bare
 * item.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.reminder_list;

import com.cytario.services.reminder.domain.entity.reminder.ReminderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReminderItemAction implements Function0 {
    // Selects which reminder callback is run
    public final int kind;
    public final ReminderItem item;
    public final Function1 onAction;

    public ReminderItemAction(Function1 onAction, ReminderItem item, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onAction.invoke(new ReminderListBottomSheetUiActions.DeleteReminder(this.item));
                return Unit.INSTANCE;
            // Kinds 1 and 2, and every other nonzero value, pass the raw item. The onAction paired
            // with those kinds must therefore accept a ReminderItem rather than a UI action.
            case 1:
                this.onAction.invoke(this.item);
                return Unit.INSTANCE;
            case 2:
                this.onAction.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
