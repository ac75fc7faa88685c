package com.cytario.reminder.presentation.add_edit_reminder.action_handlers

import android.content.Context
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenViewModel
import com.cytario.util.common.validation.validate

internal fun AddEditReminderScreenViewModel.validateReminder(
    context: Context,
    onSuccess: () -> Unit
) {
    val uiModel = uiState().uiModel
    // With no screen model yet, validation does not run and onSuccess is never called.
    if (uiModel != null) {
        // Kind 0 selects the create/edit rule set in ValidationRules.
        validate(
            ValidationRules(
                uiModel = uiModel,
                viewModel = this,
                context = context,
                onSuccess = onSuccess,
                kind = 0,
            ),
        )
    }
}
