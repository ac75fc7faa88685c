/*
 * Reports as a Boolean whether a reminder's id is present in a snapshot list of id strings,
 * evaluated anew on each call so it reflects the list at that moment.
 */
package reminders;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.cytario.services.reminder.domain.entity.reminder.ReminderItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ReminderContainsPredicate implements Function0 {
    public final int index;
    public final SnapshotStateList<String> list;
    public final ReminderItem item;

    public ReminderContainsPredicate(SnapshotStateList<String> snapshotStateList, ReminderItem reminderItem, int i) {
        this.index = i;
        this.list = snapshotStateList;
        this.item = reminderItem;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        ReminderItem item = this.item;
        SnapshotStateList<String> list = this.list;
        // Both branches run the same membership test, so index has no effect on the result; a null
        // item throws when item.id is read.
        switch (i) {
            case 0:
                return Boolean.valueOf(CollectionsKt.contains(list, item.id));
            default:
                return Boolean.valueOf(CollectionsKt.contains(list, item.id));
        }
    }
}
