/*
 * Registers one of two rule sets on a ValidationEngine, picked by kind. Kind 0 registers the input
 * rules and a final action, and any other value registers the follow-up checks and an action that
 * calls onSuccess. Failures are reported through ValidationErrorAction and
 * AddEditReminderActionHandler instances, each built with the view model and a numeric case.
 */
package com.cytario.reminder.presentation.add_edit_reminder.action_handlers

import android.content.Context
import androidx.compose.animation.core.e
import androidx.navigation.internal.f
import cash.bit24.app.AppDependencyProvider
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderActionHandler
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenUiModel
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenViewModel
import com.cytario.util.common.validation.ValidationEngine

/**
 * All inputs are captured at construction, so the rules see the uiModel as it was then.
 */
internal class ValidationRules(
    private val uiModel: AddEditReminderScreenUiModel,
    private val viewModel: AddEditReminderScreenViewModel,
    private val context: Context,
    private val onSuccess: () -> Unit,
    private val kind: Int,
) : (ValidationEngine) -> Unit {

    override fun invoke(
        check: ValidationEngine
    ) {
        // kind selects which set of rules is registered on the engine
        if (kind == 0) {
            // Rules go onto the engine in this order, with failure callbacks ValidationErrorAction
            // kind 0 (must be positive), kind 1 (value missing), then handler case 12.
            with(check) {
                rule(
                    isTrue = AddEditReminderActionHandler(viewModel, 11),
                    whenInvalid = ValidationErrorAction(viewModel, uiModel, 0)
                )
                rule(
                    isTrue = f(uiModel.targetValue, 3),
                    whenInvalid = ValidationErrorAction(
                        viewModel = viewModel,
                        uiModel = uiModel,
                        kind = 1,
                    )
                )
                rule(
                    isTrue = ReminderInputCheck(uiModel, 1),
                    whenInvalid = AddEditReminderActionHandler(viewModel, 12)
                )
                // In this branch onSuccess is never called directly; it only reaches e as an
                // argument.
                action = e(4, uiModel, viewModel, context, onSuccess)
            }
        }
        else {
            // Any kind other than 0 lands here.
            with(check) {
                // Pairs ReminderInputCheck case 2 with ValidationErrorAction kind 2, the
                // reminder-limit dialog.
                conditionalRule(
                    condition = ReminderInputCheck(uiModel, 2),
                    action = ValidationErrorAction(
                        viewModel, uiModel, 2,
                    )
                )
                // Each check pairs a channel flag with one action for the passed outcome and one
                // for the failed; push uses AppDependencyProvider mode 3 and handler case 9.
                check(
                    isTrue = uiModel.hasPushNotification,
                    passedAction = AppDependencyProvider(context, 3),
                    failedAction = AddEditReminderActionHandler(viewModel, 9),
                )
                // The email check pairs ReminderInputCheck case 0 with handler case 10.
                check(
                    isTrue = uiModel.hasEmailNotification,
                    passedAction = ReminderInputCheck(uiModel, 0),
                    failedAction = AddEditReminderActionHandler(viewModel, 10),
                )
                // Wrapping onSuccess in a lambda means it runs only when the engine invokes the
                // action.
                action = { onSuccess() }
            }

        }
    }
}
