/*
 * Shows a Persian calendar date picker built from three wheels for year, month and day, and
 * reports the chosen date only when the user confirms. The current date lives in `selector`, a
 * PersianCalendar, alongside three int states that mirror the wheel positions, with the month kept
 * one-based. Moving the year or month wheel rebuilds `selector` and clamps the remembered day to
 * the new month's length, and the day list is derived from `selector`. BirthDatePicker wraps the
 * dialog and turns the confirmed calendar back into a zero-padded year/month/day string.
 */
package com.cytario.core.presentation.newDatePicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.aminography.primecalendar.PrimeCalendar
import com.aminography.primecalendar.common.operators.Year
import com.aminography.primecalendar.common.operators.minus
import com.aminography.primecalendar.persian.PersianCalendar
import com.cytario.core.ui.infiniteWheel.SelectorOptions
import com.cytario.core.ui.infiniteWheel.WheelView
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.formatText
import kotlinx.collections.immutable.toPersistentList

import ir.myter.bit24.R

// The base info forms' birth date picker: shown while expanded; a picked date is handed on as
// year/month/day with a one-based month, then the picker is closed.
@Composable
fun BirthDatePicker(
    expanded: Boolean,
    fullBirthday: String?,
    onPicked: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The dialog is composed only while expanded, so closing it drops all remembered state and
    // reopening parses fullBirthday afresh.
    if (expanded) {
        // The calendar month is zero-based, so one is added before formatting; for example, year
        // 1370, month index 0 and day 5 give "1370/01/05" with this pattern.
        DatePickerDialog(
            onSelectedDate = {
                onPicked(String.formatText("%04d/%02d/%02d", it.year, it.month + 1, it.dayOfMonth))
                onDismiss()
            },
            title = stringResource(R.string.chooseDOB),
            selectedDate = fullBirthday,
            onDismiss = onDismiss,
        )
    }
}

/**
 * Renders the picker and keeps the edited date in local state; onSelectedDate receives the
 * calendar on confirm, and onDismiss is wired to the close icon, the cancel button and the end of
 * confirm.
 */
@Composable
fun DatePickerDialog(
    onSelectedDate: (PersianCalendar) -> Unit,
    title: String,
    selectedDate: String?,
    onDismiss: () -> Unit,
    yearCount: Int = 100,
) {
    // Used inside drawBehind to turn 1.dp into pixels for the divider stroke.
    val density = LocalDensity.current
    val proDimens = currentProDimensions

    // Remembered once so the year range stays fixed across recompositions.
    val today: PrimeCalendar = remember { PersianCalendar() }

    // Years from [yearCount] years ago up to the current year
    val years = remember {
        ((today - Year(yearCount)).year..today.year).toList().toPersistentList()
    }
    // Months are one-based here, matching selectedMonth rather than the calendar's zero-based
    // month.
    val months = remember { (1..12).toList().toPersistentList() }

    // Holds the date that confirm hands out. It is always replaced with a new calendar and never
    // mutated in place, because only reassigning the state notifies readers such as
    // daysInSelectedMonth.
    var selector by remember {
        // A null selectedDate opens the wheels on today; otherwise the "year/month/day" string is
        // parsed.
        mutableStateOf(
            selectedDate?.let(::parseDate) ?: PersianCalendar()
        )
    }

    // These three values are read from selector only at first composition; after that each wheel
    // callback keeps them in step.
    var selectedYear by remember { mutableIntStateOf(selector.year) }
    // Adding one converts the calendar's zero-based month to the one-based value listed in months.
    var selectedMonth by remember { mutableIntStateOf(selector.month + 1) }
    var selectedDayOfMonth by remember { mutableIntStateOf(selector.dayOfMonth) }

    // Keyed on selector, so a new calendar rebuilds the day list; for example, a 31-day month
    // gives 1..31 and a 30-day month gives 1..30.
    val daysInSelectedMonth by remember(selector) {
        derivedStateOf {
            (1..selector.monthLength).toList().toPersistentList()
        }
    }

    // Stacks the fixed header above a scrolling body.
    Column(
        Modifier.fillMaxWidth()
    ) {

        // The header row holds the close icon and the title, and the title takes the remaining
        // width through its weight.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = proDimens.sectionSpacing)
                .padding(horizontal = proDimens.horizontalPadding),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Closes the dialog without reporting a date.
            IconButton(
                buttonType = IconButtonType.Icon(),
                iconRes = R.drawable.close_icon_new,
                curveType = CurveType.Full,
                buttonSize = IconButtonSize.Medium,
                onClick = onDismiss
            )
            plainText(
                modifier = Modifier.weight(1f),
                text = title,
                style = currentTypography.title,
            )
        }

        // The wheels and buttons scroll so they stay reachable when the height is limited.
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.height(proDimens.horizontalPadding))

            // Column labels, in the same left-to-right order as the year, month and day wheels
            // below.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = proDimens.horizontalPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    stringResourceText(
                        textResId = R.string.year,
                        textStyle = currentTypography.label,
                        color = Bit24Theme.currentColorSystem.textSecondary
                    )
                }

                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    stringResourceText(
                        textResId = R.string.month,
                        textStyle = currentTypography.label,
                        color = Bit24Theme.currentColorSystem.textSecondary
                    )
                }

                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    stringResourceText(
                        textResId = R.string.day,
                        textStyle = currentTypography.label,
                        color = Bit24Theme.currentColorSystem.textSecondary
                    )
                }
            }

            // Separates the labels from the wheel row.
            Spacer(Modifier.height(proDimens.itemSpacing))

            // Read here, outside drawBehind, because the draw lambda cannot read composition
            // locals such as the theme.
            val dividerColor = Bit24Theme.currentColorSystem.divider

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .drawBehind {
                        // Lines above and below the centered wheel item
                        val strokeWidth = with(density) { 1.dp.toPx() }
                        // Splits the row height into five equal bands and frames the middle one;
                        // for example, a height of 250px gives bands of 50px, so the lines sit at
                        // 100px and 150px.
                        val itemHeight = size.height / 5
                        val top = (size.height - itemHeight) / 2
                        val bottom = top + itemHeight
                        drawLine(dividerColor, Offset(0f, top), Offset(size.width, top), strokeWidth)
                        drawLine(dividerColor, Offset(0f, bottom), Offset(size.width, bottom), strokeWidth)
                    }
            ) {
                // Wheel indices map straight into years. The callback updates the year and then
                // rebuilds selector, keeping the current month and clamping the day.
                WheelView(
                    modifier = Modifier.weight(1f),
                    size = DpSize(proDimens.wheelWidth, proDimens.wheelHeight),
                    selectedIndex = years.indexOf(selectedYear),
                    count = years.size,
                    rowCount = 2,
                    isInfinite = false,
                    options = SelectorOptions(),
                    onSelectionChange = { index ->
                        selectedYear = years[index]
                        selector = PersianCalendar().apply {
                            set(selectedYear, selectedMonth - 1, 1)
                            // The calendar is first set to day 1 so monthLength reflects the
                            // target month without an out-of-range day. The day is then clamped,
                            // which also writes the day state, and set for real; for example, day
                            // 31 moved into a 30-day month becomes 30.
                            selectedDayOfMonth = minOf(selectedDayOfMonth, monthLength)
                            set(selectedYear, selectedMonth - 1, selectedDayOfMonth)
                        }
                    },
                    itemContent = { index ->
                        plainText(text = years[index].toString(), style = currentTypography.label)
                    },
                    selectedItemContent = { index ->
                        plainText(text = years[index].toString(), style = currentTypography.label)
                    },
                    overSelectedItemContent = { index ->
                        plainText(text = years[index].toString(), style = currentTypography.label)
                    }
                )

                // The month wheel follows the same rebuild-and-clamp path as the year wheel, but
                // with the new month and the current year.
                WheelView(
                    modifier = Modifier.weight(1f),
                    size = DpSize(proDimens.wheelWidth, proDimens.wheelHeight),
                    selectedIndex = months.indexOf(selectedMonth),
                    count = months.size,
                    rowCount = 2,
                    isInfinite = false,
                    options = SelectorOptions(),
                    onSelectionChange = { index ->
                        selectedMonth = months[index]
                        selector = PersianCalendar().apply {
                            set(selectedYear, selectedMonth - 1, 1)
                            // The clamp must happen before the final set and before the day wheel
                            // recomposes; otherwise selectedDayOfMonth could hold a day missing
                            // from the rebuilt day list.
                            selectedDayOfMonth = minOf(selectedDayOfMonth, monthLength)
                            set(selectedYear, selectedMonth - 1, selectedDayOfMonth)
                        }
                    },
                    itemContent = { index ->
                        plainText(text = months[index].toString(), style = currentTypography.label)
                    },
                    selectedItemContent = { index ->
                        plainText(text = months[index].toString(), style = currentTypography.label)
                    },
                    overSelectedItemContent = { index ->
                        plainText(text = months[index].toString(), style = currentTypography.label)
                    }
                )

                // The remembered day is clamped to the month length whenever year or month changes,
                // so indexOf finds it in the rebuilt day list.
                WheelView(
                    modifier = Modifier.weight(1f),
                    size = DpSize(proDimens.wheelWidth, proDimens.wheelHeight),
                    selectedIndex = daysInSelectedMonth.indexOf(selectedDayOfMonth),
                    count = daysInSelectedMonth.size,
                    rowCount = 2,
                    isInfinite = false,
                    options = SelectorOptions(),
                    onSelectionChange = { index ->
                        selectedDayOfMonth = daysInSelectedMonth[index]
                        selector = PersianCalendar().apply {
                            set(selectedYear, selectedMonth - 1, selectedDayOfMonth)
                        }
                    },
                    itemContent = { index ->
                        plainText(text = daysInSelectedMonth[index].toString(), style = currentTypography.label)
                    },
                    selectedItemContent = { index ->
                        plainText(text = daysInSelectedMonth[index].toString(), style = currentTypography.label)
                    },
                    overSelectedItemContent = { index ->
                        plainText(text = daysInSelectedMonth[index].toString(), style = currentTypography.label)
                    }
                )

            }

            // The cancel and confirm buttons share the width equally.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(proDimens.buttonSpacing),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = proDimens.sectionSpacing)
                    .padding(horizontal = proDimens.horizontalPadding),
            ) {
                // Cancel only dismisses, so any wheel changes are discarded.
                Bit24ProNewButton(
                    buttonType = ButtonType.Outline(
                        bgColor = Color.Transparent,
                        borderColor = Bit24Theme.currentColorSystem.outlineBorder,
                    ),
                    size = ButtonSize.Large,
                    onClick = onDismiss,
                    textResId = R.string.cancel,
                    textColor = Bit24Theme.currentColorSystem.textPrimary,
                    modifier = Modifier.weight(1f),
                )

                // Confirm reports selector, which is the last calendar built by a wheel, or the
                // parsed or today date if no wheel moved, and then dismisses.
                Bit24ProNewButton(
                    buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem.primary),
                    size = ButtonSize.Large,
                    onClick = {
                        onSelectedDate(selector)
                        onDismiss()
                    },
                    textResId = R.string.confirm,
                    textColor = Bit24Theme.currentColorSystem.textOnPrimary,
                    modifier = Modifier.weight(1f),
                )
            }

        }
    }
}
