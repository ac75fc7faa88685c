/*
 * Dialog state holding the view states of the delete button and of the decline and close buttons.
 */
package com.cytario.reminder.presentation.component.dialog.delete_reminder

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel

data class DeleteReminderDialogUiModel(
    val buttonViewState: ViewState,
    val declineButtonViewState: ViewState,
) : UiModel
