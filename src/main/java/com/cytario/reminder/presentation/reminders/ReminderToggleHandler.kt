/*
 * Builds the callbacks that run when a request to switch reminders on or off finishes. Each
 * factory captures an id and the view model, and returns a lambda that edits the view model's
 * current model in place and then gives the next screen state. The two success handlers find a
 * parent entry in the paginated list and put a copy of it back at the same index, with new active
 * flags on its children. They then show the server's message, or "-" when there is none. The error
 * handler only drops the id from the reminders being toggled and keeps the sticky screen state.
 */
package com.cytario.reminder.presentation.reminders

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.DomainModelList
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.reminder.domain.entity.reminder.ReminderItem
import com.cytario.util.common.ext.orDefault

/**
 * Changes only the first parent that holds a child with this id, and only that child. For example,
 * children [a on, b off] with key b become [a on, b on]. When no parent matches, nothing is edited
 * and the message is still shown.
 */
internal fun ReminderToggleHandler(
    reminderKey: String,
    viewModel: RemindersViewModel
): (DataResult.Success<EmptyResponseDomainModel>) -> LooseState<RemindersUiModel> = { result ->
    // Update the specific reminder item's reminderIsActive field
    val reminderIndex = viewModel.currentModel().remindersPagination.items.indexOfFirst { parentReminder ->
        parentReminder.reminders?.any { it.id == reminderKey } == true
    }

    if (reminderIndex != -1) {
        // The parent is read again by index from the current model, so the edit applies to the
        // list the screen is showing.
        val currentParentReminder =
            viewModel.currentModel().remindersPagination.items[reminderIndex]
        val updatedReminders = currentParentReminder.reminders?.map { reminder ->
            if (reminder.id == reminderKey) {
                // The flag is flipped from the value held on the client, not taken from the
                // response, so running this twice brings back the first state.
                reminder.copy(reminderIsActive = !reminder.reminderIsActive)
            } else {
                reminder
            }
        }

        // The copy gets a fresh list of the mapped children, and a parent with null children keeps
        // null.
        val updatedParentReminder = currentParentReminder.copy(
            reminders = updatedReminders?.let { DomainModelList<ReminderItem>().apply { addAll(it) } }
        )
        // The list is written in place, so the model passed to the message state below already
        // carries the change.
        viewModel.currentModel().remindersPagination.items[reminderIndex] =
            updatedParentReminder
    }

    LooseState.ShowMessage(
        message = (result.data as? EmptyResponseDomainModel)?.message.orDefault("-"),
        uiModel = viewModel.currentModel()
    )
}

/**
 * Returns the current model unchanged apart from removing the id, so the screen stops treating
 * that reminder as being toggled.
 */
internal fun ToggleErrorHandler(
    id: String,
    viewModel: RemindersViewModel
): (DataResult.Error) -> StickyState<RemindersUiModel> = {
    viewModel.currentModel().togglingReminders.remove(id)
    StickyState.Success(viewModel.currentModel())
}

/**
 * Matches the parent by customId, not by child id, and switches its children as the server does:
 * all off while any is on, else all on. When no parent matches, only the message is shown.
 */
internal fun TonalToggleHandler(
    tonalId: String,
    viewModel: RemindersViewModel
): (DataResult.Success<EmptyResponseDomainModel>) -> LooseState<RemindersUiModel> = { result ->
    // Switch every reminder item of the parent reminder with the given id
    val reminderIndex = viewModel.currentModel().remindersPagination.items.indexOfFirst { parentReminder ->
        parentReminder.customId == tonalId
    }

    if (reminderIndex != -1) {
        val currentParentReminder =
            viewModel.currentModel().remindersPagination.items[reminderIndex]
        // With children [on, off], on is false, so all are switched off. With [off, off], all are
        // switched on. With null or empty children, on is true but there is nothing to change.
        val on = currentParentReminder.reminders.orEmpty().none { it.reminderIsActive }
        val updatedReminders = currentParentReminder.reminders?.map { reminder ->
            reminder.copy(reminderIsActive = on)
        }
        val updatedParentReminder = currentParentReminder.copy(
            reminders = updatedReminders?.let { DomainModelList<ReminderItem>().apply { addAll(it) } }
        )
        // Like the single toggle, this replaces the parent at its index in the live list before
        // the message state is built.
        viewModel.currentModel().remindersPagination.items[reminderIndex] =
            updatedParentReminder
    }

    LooseState.ShowMessage(
        message = (result.data as? EmptyResponseDomainModel)?.message.orDefault("-"),
        uiModel = viewModel.currentModel()
    )
}
