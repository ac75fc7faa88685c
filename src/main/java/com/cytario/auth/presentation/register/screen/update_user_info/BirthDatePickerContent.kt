/*
 * Shows the birth-date picker for the update-user-info form by giving DateSelector a title, a
 * starting date and two callbacks built around the view model. A picked date goes back to the view
 * model as a SetBirthDate action, and dismissing goes through UpdateUserInfoActionCallback.
 */
package com.cytario.auth.presentation.register.screen.update_user_info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.aminography.primecalendar.common.operators.DayOfYear
import com.aminography.primecalendar.common.operators.OperatorFunctionsKt
import com.aminography.primecalendar.common.operators.Year
import com.aminography.primecalendar.persian.PersianCalendar
import com.cytario.core.presentation.newDatePicker.DateSelector
import com.cytario.util.common.ext.formatString
import com.cytario.util.common.ext.isNotNullOrEmpty

import ir.myter.bit24.R

@Composable
internal fun BirthDatePickerContent(
    viewModel: RegisterUpdateUserInfoScreenViewModel,
    uiModel: RegisterUpdateUserInfoScreenUiModel
) {
    // Both callbacks are keyed on viewModel, so each instance survives recomposition and is
    // rebuilt only when the view model changes.
    val onDateSelected = remember(viewModel) { UpdateUserInfoBirthDateCallback(viewModel) }
    val sheetTitle = stringResource(R.string.chooseDOB)
    // Without a stored birth date, the initial date is derived from the current Persian calendar date
    val initialDate = uiModel.birthDate.takeIf { it.isNotNullOrEmpty() } ?: run {
        val calendar = OperatorFunctionsKt.a(OperatorFunctionsKt.a(PersianCalendar(), Year(18)), DayOfYear())
        // Pads the parts to four, two and two digits joined by slashes, with the second part
        // raised by one first; for example, parts 1385, 2 and 7 give 1385/03/07.
        String.formatString("%04d/%02d/%02d", calendar.c, calendar.d + 1, calendar.e)
    }
    val onDismiss = remember(viewModel) { UpdateUserInfoActionCallback(viewModel, 5) }
    DateSelector(onDateSelected, sheetTitle, initialDate, onDismiss, 0)
}
