/*
 * Actions the delete-reminder dialog sends: confirm deletion, or dismiss without deleting.
 */
package com.cytario.reminder.presentation.component.dialog.delete_reminder

import com.cytario.core.ui.viewmodel.UiAction

sealed interface DeleteReminderDialogUiActions : UiAction {
    data object DeleteReminder : DeleteReminderDialogUiActions

    data object DismissDialog : DeleteReminderDialogUiActions
}
