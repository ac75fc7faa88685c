/*
 * Lists the actions the reminder list sheet's view model handles. Loading actions chain coin info
 * into the reminder list, navigation actions open the add, edit or delete screens,
 * RefreshReminders resets paging before reloading, and ShowSuccessToast shows a message.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.reminder_list

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.reminder.domain.entity.reminder.MainReminder
import com.cytario.services.reminder.domain.entity.reminder.ReminderItem

sealed interface ReminderListBottomSheetUiActions : UiAction {
    data object GetCoinInfo : ReminderListBottomSheetUiActions
    data object GetReminderList : ReminderListBottomSheetUiActions
    data object CloseSheet : ReminderListBottomSheetUiActions
    data object NavigateToAddReminder : ReminderListBottomSheetUiActions
    /** Deletes all reminders of the sheet's market. */
    data object DeleteAllReminder : ReminderListBottomSheetUiActions
    /** Deletes all reminders of the market [reminder] groups. */
    data class DeleteMarketReminders(val reminder: MainReminder) : ReminderListBottomSheetUiActions
    data class DeleteReminder(val reminder: ReminderItem) : ReminderListBottomSheetUiActions
    /**
     * Carries the group for its coin and quote symbols, and the sub-reminder that prefills the
     * edit screen.
     */
    data class EditReminder(val reminder: MainReminder, val subReminder: ReminderItem) : ReminderListBottomSheetUiActions
    data object RefreshReminders : ReminderListBottomSheetUiActions
    data class ShowSuccessToast(val message: String) : ReminderListBottomSheetUiActions

}
