/*
 * Renders one main reminder row and turns each row callback into a RemindersUiAction passed to
 * onAction. The model supplies the deleting and toggling id lists so the row can mark items while
 * a call for them runs.
 */
package com.cytario.reminder.presentation.reminders

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.theme.dimens
import com.cytario.reminder.presentation.reminders.component.MainReminderItem
import com.cytario.services.reminder.domain.entity.reminder.MainReminder

/**
 * Main toggle and delete always send the whole reminder this composable received, while the child
 * callbacks pass on whatever item the row hands back.
 */
@Composable
fun ReminderItemContent(
    model: RemindersUiModel,
    onAction: (action: RemindersUiAction) -> Unit,
    reminder: MainReminder
) {
    // Edit sends the parent with the chosen child, because the edit route in the view model takes
    // its coin and quote symbols from the parent and its item from the child.
    MainReminderItem(
        modifier = Modifier.padding(horizontal = dimens.padding_16),
        reminder = reminder,
        onEditReminderClicked = { reminderItem2 ->
            onAction(
                RemindersUiAction.NavigateToEditReminderScreen(
                    reminder = reminder,
                    subReminder = reminderItem2
                )
            )
        },
        onDeleteChildReminderClicked = { onAction(RemindersUiAction.DeleteChildReminder(it)) },
        onToggleChildReminder = { onAction(RemindersUiAction.ToggleChildReminder(it)) },
        deletingList = model.deletingReminders,
        togglingList = model.togglingReminders,
        onToggleMainReminderClicked = { onAction(RemindersUiAction.ToggleMainReminder(reminder)) },
        onDeleteMainReminderClicked = { onAction(RemindersUiAction.DeleteMainReminder(reminder)) },
    )
}
