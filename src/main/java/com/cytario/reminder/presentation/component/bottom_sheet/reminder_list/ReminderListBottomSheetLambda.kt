/*
 * Shows the reminder list sheet body only while a UI model is present, passing the fixed title and
 * subtitle and sending every user action to the view model's sendAction.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.reminder_list

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class ReminderListBottomSheetLambda(
    private val title: String,
    private val subtitle: String,
    private val viewModel: ReminderListBottomSheetViewModel,
) {
    @Composable
    fun invoke(
        uiModel: ReminderListBottomSheetUiModel?,
        state: SnackbarHostState,
    ) {
        // A null model draws nothing, so the sheet stays empty until data arrives.
        if (uiModel != null) {
            ReminderListContent(
                uiModel = uiModel,
                title = title,
                subtitle = subtitle,
                onAction = viewModel::sendAction,
            )
        }
    }
}
