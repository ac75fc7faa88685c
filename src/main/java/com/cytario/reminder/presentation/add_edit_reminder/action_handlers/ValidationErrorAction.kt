/*
 * Shows the error for one failed reminder validation rule, chosen by kind. Kind 0 puts the
 * must-be-positive message under the target field, 1 puts the enter-a-value message there, and any
 * other kind opens the reminder-limit dialog. Field errors are written onto the current uiState
 * model. The price-or-percent wording and the limit number come from the uiModel snapshot given at
 * construction.
 */
package com.cytario.reminder.presentation.add_edit_reminder.action_handlers

import com.cytario.core.domain.UiText
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenUiModel
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenViewModel
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import ir.myter.bit24.R

internal class ValidationErrorAction(
    private val viewModel: AddEditReminderScreenViewModel,
    private val uiModel: AddEditReminderScreenUiModel,
    private val kind: Int,
) : () -> Unit {

    /**
     * As a no-argument callback it can be handed straight to a validation rule's whenInvalid.
     */
    override fun invoke() {
        when (kind) {
            // Target value must be positive
            0 -> {
                // Copying the live model keeps edits made since construction; with no current
                // model, copy yields null and updateUiModel receives that null.
                viewModel.updateUiModel(
                    viewModel.uiState.value.uiModel?.copy(
                        targetValueFieldDescription = InfoType.Error(
                            UiText.StringResource(
                                if (uiModel.reminderType == ReminderType.PriceBase) R.string.price_must_be_positive else R.string.percent_must_be_positive
                            )
                        )
                    )
                )
            }

            // Target value is missing
            1 -> {
                // Works the same as kind 0: a PriceBase reminder asks for a price, any other type
                // for a percent change.
                viewModel.updateUiModel(
                    viewModel.uiState.value.uiModel?.copy(
                        targetValueFieldDescription = InfoType.Error(
                            UiText.StringResource(
                                if (uiModel.reminderType == ReminderType.PriceBase) R.string.enter_price else R.string.enter_percent_change
                            )
                        )
                    )
                )
            }

            // Reminder limit reached
            else -> {

                // This kind navigates instead of marking a field; a snapshot limit of 5, for
                // example, opens the dialog with 5.
                viewModel.emitLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.Reminders.ReminderLimitDialogRoute(uiModel.remindersLimitOnEachCoin)
                    )
                )
            }
        }
    }
}
