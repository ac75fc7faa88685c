/*
 * Lets the user pick a send date on the Persian calendar through day, month and year pickers
 * inside a bottom sheet, and reports the choice as a PersianCalendar. Day, month and year are kept
 * as separate remembered ints. initCalendar starts as today and, after any month or year change,
 * holds the first day of that month; it drives the list of valid days. Every month or year change
 * goes through one handler that rebuilds initCalendar and clamps the day, and confirm builds a
 * fresh calendar from the three ints.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.aminography.primecalendar.PrimeCalendar
import com.aminography.primecalendar.common.operators.Year
import com.aminography.primecalendar.common.operators.plus
import com.aminography.primecalendar.persian.PersianCalendar
import com.cytario.core.ui.component.Bit24ProCommonBottomSheet
import com.cytario.core.ui.theme.currentProDimensions

import ir.myter.bit24.R

import kotlinx.collections.immutable.toPersistentList

@Composable
fun SendDateChooserSheet(
    onConfirmDate: (PrimeCalendar) -> Unit,
    onCancelFilterClicked: () -> Unit,
    onDismissClicked: () -> Unit,
) {
    val density = LocalDensity.current
    // Remembered once, so "today" stays fixed while the sheet is composed; reopening the sheet
    // recomputes it.
    val shamsiDate = remember { PersianCalendar() }
    // Years from the current one up to five years ahead
    val yearTen = remember {
        (shamsiDate.year..(shamsiDate + Year(5)).year).toPersistentList()
    }
    var initCalendar by remember {
        mutableStateOf(
            shamsiDate
        )
    }
    var dayOfMonth by remember { mutableIntStateOf(initCalendar.dayOfMonth) }
    // The calendar's month is zero-based while the picker shows 1 to 12, so one is added here and
    // subtracted again wherever a calendar is set. For example, calendar month 0 becomes picker
    // month 1.
    var monthNumber by remember { mutableIntStateOf(initCalendar.month + 1) }
    var selectedYear by remember { mutableIntStateOf(initCalendar.year) }

    // The month labels are plain numerals, paired by position with the 1..12 range held in days.
    val monthsPersian = remember {
        mutableStateListOf(
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "10",
            "11",
            "12"
        )
    }

    val days = remember { (1..12).toPersistentList() }

    // Keyed on initCalendar, so a new day list 1..monthLength is built whenever the month or year
    // changes; a 30-day month yields 1..30.
    val monthsDayListPersian = remember(initCalendar) {
        derivedStateOf {
            val monthLength = initCalendar.monthLength
            (1..monthLength).toPersistentList()
        }
    }

    Bit24ProCommonBottomSheet(
        onCancel = onDismissClicked,
        title = stringResource(R.string.send_date),
    ) {
        // Takes a 1-based month and rebuilds initCalendar on day 1 of that month in selectedYear,
        // which refreshes the day list. It then pulls dayOfMonth down if it is past the month's
        // end. Example: with day 31 in month 6, choosing month 7 (30 days) sets the day to 30.
        val onMonthIndexChanged1 = { it: Int ->
            monthNumber = it

            val firstDayOfMonth = PersianCalendar()
            firstDayOfMonth.set(selectedYear, it - 1, 1)

            initCalendar = firstDayOfMonth
            if (dayOfMonth > firstDayOfMonth.monthLength) {
                dayOfMonth = firstDayOfMonth.monthLength
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = currentProDimensions().horizontalPadding)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation =
                            if (with(density) { 0.dp.toPx() } > 0) currentProDimensions().shadowElevation else 0.dp,
                        shape = RoundedCornerShape(currentProDimensions().smallSpacing),
                        clip = true
                    ),
            )

            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A year change reruns the month handler with the current month, so the month
                // length and the clamp reflect the new year. This matters for the last month,
                // whose length differs in leap years.
                Bit24ProDatePicker(
                    modifier = Modifier.padding(currentProDimensions().horizontalPadding),
                    monthsString = monthsPersian,
                    monthsIntRange = days,
                    daysIntRange = monthsDayListPersian.value,
                    yearIntRange = yearTen,
                    currentMonthIndex = monthNumber,
                    currentYearIntValue = selectedYear,
                    currentDayOfMonthIntValue = dayOfMonth,
                    onMonthIndexChanged = {
                        onMonthIndexChanged1(it)
                    },
                    onYearIntValueChanged = {
                        selectedYear = it
                        onMonthIndexChanged1(monthNumber)
                    },
                    onDayIntValueChanged = {
                        dayOfMonth = it
                    }
                )
            }

            Spacer(modifier = Modifier.size(currentProDimensions().horizontalPadding))

            // Confirm builds a new PersianCalendar from the three selected values, converting the
            // month back to zero-based. It does not return initCalendar, which holds day 1 of the
            // month.
            DoubleButtonRow(
                buttonText = stringResource(R.string.confirm_btn_text),
                cancelText = stringResource(R.string.cancel),
                cancelButtonModifier = Modifier
                    .fillMaxWidth()
                    .padding(currentProDimensions().horizontalPadding),
                onCancelFilterClicked = onCancelFilterClicked,
                onConfirmFilter = {
                    val selectedDate = PersianCalendar()
                    selectedDate.set(selectedYear, monthNumber - 1, dayOfMonth)
                    onConfirmDate(selectedDate)
                },
            )
        }
    }
}
