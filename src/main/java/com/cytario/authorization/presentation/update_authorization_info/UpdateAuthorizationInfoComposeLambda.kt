/*
 * Builds the birth-date sheet content: a date picker that opens on the model's birthday or on a
 * computed default, and sends the picked date to the view model as SetBirthDate.
 */
package com.cytario.authorization.presentation.update_authorization_info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.aminography.primecalendar.common.operators.DayOfYear
import com.aminography.primecalendar.common.operators.Year
import com.aminography.primecalendar.common.operators.minus
import com.aminography.primecalendar.common.operators.plus
import com.aminography.primecalendar.persian.PersianCalendar
import com.cytario.core.presentation.newDatePicker.DatePickerDialog
import com.cytario.util.common.ext.formatWithArgs
import com.cytario.util.common.ext.isNonBlankText
import ir.myter.bit24.R

fun UpdateAuthorizationInfoComposeLambda(
    uiModel: UpdateAuthorizationInfoScreenUiModel,
    viewModel: UpdateAuthorizationInfoScreenViewModel,
): @Composable () -> Unit {
    return {
        val onBirthDateSelected = remember(viewModel) {
            // Mode 2 makes the handler cast the picked value to String and send SetBirthDate;
            // modes 0 and 1 would cast the view model to FocusManager.
            UpdateAuthorizationInfoActionHandler(viewModel, 2)
        }
        val title = stringResource(R.string.chooseDOB)
        // Fallback date shown when the model has no birth date
        val birthDate = uiModel.fullBirthday.takeIf { it.isNonBlankText() }
            ?: (PersianCalendar() - Year(18) + DayOfYear()).run {
                // month is zero-based, so it is shifted by one; month 0 and day 5 end the text as
                // /01/05.
                String.formatWithArgs("%04d/%02d/%02d", year, month + 1, dayOfMonth)
            }
        val onDismiss = remember(viewModel) {
            UpdateAuthorizationInfoClickAction(
                viewModel,
                onClick = { UpdateAuthorizationInfoScreenUiActions.DismissUpdateBirthDateBottomSheet }
            )
        }
        DatePickerDialog(onBirthDateSelected, title, birthDate, onDismiss, 0)
    }
}
