package com.cytario.reminder.presentation.add_edit_reminder.action_handlers

import android.content.Context
import cash.bit24.app.AppDependencyProvider
import com.cytario.core.domain.UiText
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenViewModel
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.validation.ValidationEngine.RuleStopMode
import com.cytario.util.common.validation.runValidation
import ir.myter.bit24.R
import java.math.BigDecimal

/**
 * The create/edit rules (ValidationRules' kind 0, in source form): a target value is entered and
 * greater than zero, at least one channel is ticked, and a new reminder fits in the coin's limit.
 * A push reminder while the app may not post notifications opens the activate-notification dialog
 * (ValidationRules' kind 1: the permission check is AppDependencyProvider's mode 3, the dialog the
 * action handler's case 9); an email reminder without an active email asks for one first; otherwise
 * [onSuccess] runs.
 */
internal fun AddEditReminderScreenViewModel.validateReminder(
    context: Context,
    onSuccess: () -> Unit
) {
    // With no screen model yet, validation does not run and onSuccess is never called.
    val uiModel = uiState.value.uiModel ?: return
    runValidation {
        rule(
            isTrue = { uiModel.targetValue.isNotBlank() },
            whenInvalid = ValidationErrorAction(this@validateReminder, uiModel, 1),
            stopMode = RuleStopMode.StopIfInvalid
        )
        rule(
            isTrue = { ConversionUtil.parseBigDecimal(uiModel.targetValue) > BigDecimal.ZERO },
            whenInvalid = ValidationErrorAction(this@validateReminder, uiModel, 0),
            stopMode = RuleStopMode.StopIfInvalid
        )
        rule(
            isTrue = { uiModel.hasPushNotification || uiModel.hasEmailNotification || uiModel.hasSMSNotification },
            whenInvalid = {
                updateUiModel(uiState.value.uiModel?.copy(
                    notificationsInfoType = InfoType.Error(UiText.StringResource(R.string.choose_notification_type))
                ))
            },
            stopMode = RuleStopMode.StopIfInvalid
        )
        rule(
            isTrue = { uiModel.editMode || uiModel.reminderList == null || uiModel.remainingLimit > 0 },
            whenInvalid = ValidationErrorAction(this@validateReminder, uiModel, 2),
            stopMode = RuleStopMode.StopIfInvalid
        )
        onSuccess {
            if (uiModel.hasPushNotification && AppDependencyProvider(context, 3)() == false) {
                emitLooseState(LooseState.Navigation(NavRoutes.Reminders.ActivateNotificationDialogRoute))
            } else if (uiModel.hasEmailNotification && !uiModel.hasActiveEmail) {
                emitLooseState(LooseState.Navigation(NavRoutes.Reminders.AddEmailDialogRoute))
            } else {
                onSuccess()
            }
        }
    }
}
