/*
 * Lets the user pick a date range in the Persian calendar, either by toggling one of four preset
 * ranges or by choosing the end or start slot and scrolling year, month and day wheels. The wheels
 * write into currentDate, and one LaunchedEffect copies currentDate into startDate or endDate
 * depending on which slot is active. A second effect fills both dates from today when a preset is
 * chosen. Choosing a slot clears the preset and choosing a preset clears the slot, so only one of
 * the two sources drives the dates at a time. Confirm either reports a preset or custom
 * SelectedRange through onSelectedRange and then calls onDismiss, or shows a toast when the end
 * falls before the start.
 */
package com.cytario.core.presentation.newDatePicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.aminography.primecalendar.common.operators.Month
import com.aminography.primecalendar.common.operators.WeekOfMonth
import com.aminography.primecalendar.common.operators.Year
import com.aminography.primecalendar.common.operators.minus
import com.aminography.primecalendar.common.operators.minusAssign
import com.aminography.primecalendar.persian.PersianCalendar
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.infiniteWheel.SelectorOptions
import com.cytario.core.ui.infiniteWheel.WheelView
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.palette
import com.cytario.core.ui.theme.typography
import com.cytario.core.ui.toaster.ToastEvent
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.util.common.ext.normalizeNumber

import ir.myter.bit24.R

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch

/**
 * The range argument is read only when this composable first enters composition. It seeds
 * currentDate and, through the one-shot effect, the start, end or preset state. Later changes to
 * range do not reset the picker, because neither the remember calls nor that effect are keyed on
 * it.
 */
@Composable
fun DateSelectionSection(
    onSelectedRange: (SelectedRange?) -> Unit,
    range: SelectedRange?,
    index: Int,
    onCancelRange: () -> Unit,
    onDismiss: () -> Unit,
) {

    // Taken from a composition local and may be null; the confirm handler calls it with a safe
    // call, so with no manager no toast appears.
    val toastManager = com.cytario.core.ui.toaster.LocalToastManager.current
    // Scope tied to this composition, used by the confirm handler to launch the toast call from a
    // click callback.
    val coroutineScope = rememberCoroutineScope()
    // Resolved here because stringResource is composable and cannot be called inside the onClick
    // lambda that shows the toast.
    val message = stringResource(R.string.error_end_date_before_start_date)

    // Lets the presets, picked dates, wheels and buttons scroll together when the available height
    // is smaller than the content.
    val scrollState = rememberScrollState()
    // Captured for the drawBehind block, which converts the 1.dp stroke width to pixels.
    val density = LocalDensity.current


    // Date the wheels point at. It is seeded from range.startDate, falling back to now when range
    // is null or its start string does not parse. Every wheel change replaces it with a freshly
    // parsed date.
    val currentDate: MutableState<PersianCalendar> = remember {
        mutableStateOf(
            parsePersianDate(range?.startDate) ?: PersianCalendar()
        )
    }
    // Year shown by the year wheel. Each wheel callback keeps it in step with currentDate; it is
    // not derived from currentDate.
    val selectedYear: MutableState<Int> = remember { mutableIntStateOf(currentDate.value.year) }
    // The month wheel and the date strings use months 1..12, so month is stored plus one.
    // availableMonths applies the same shift to today.month.
    val selectedMonth: MutableState<Int> = remember { mutableIntStateOf(currentDate.value.month + 1) }
    // Day shown by the day wheel. The year and month callbacks reset it from currentDate after
    // reparsing, so it matches whichever date was kept.
    val selectedDay: MutableState<Int> = remember { mutableIntStateOf(currentDate.value.dayOfMonth) }

    // Fixed at first composition. The preset ranges, the year list, the day cap and the month cap
    // all measure from this instant, not from a fresh now.
    val today = remember { PersianCalendar() }
    // Year range from four years ago up to this year, both ends included.
    val years = remember {
        ((today - Year(4)).year..today.year).toPersistentList()
    }
    // Maps a month wheel index back to a month number: index i gives month i+1. This matches
    // availableMonths, because that list also starts at 1.
    val months = remember {
        (1..12).toPersistentList()
    }
    // Days of the shown month; in the current month they stop at today
    val days = remember(currentDate.value) {
        // The outer remember is keyed on currentDate, so a new derivedStateOf is built whenever
        // the date changes, and the list is rebuilt from the zero-based month index.
        derivedStateOf {
            val date = currentDate.value
            val lastDay = when {
                // In today's month the list ends at today. Otherwise the month picks the length:
                // months 0..5 give 31, 6..10 give 30, the last gives 29.
                date.year == today.year && date.month == today.month -> today.dayOfMonth
                // Example: index 6, the seventh month, is not below 6 but is below 11, so the list
                // is 1..30; index 11 gives 1..29.
                date.month < 6 -> 31
                date.month < 11 -> 30
                else -> 29
            }
            (1..lastDay).toPersistentList()
        }
    }
    // Preset currently highlighted, or null when the dates come from the wheels. Setting it
    // triggers the preset effect, which overwrites both dates.
    val tempSelectedPreDefinedDateRange =
        remember {
            mutableStateOf<PreDefinedDateRange?>(
                null
            )
        }

    // Slot, End or Start, that the wheels write into. Null means wheel moves only change
    // currentDate and leave both range dates alone.
    val currentSelectedDateType: MutableState<PickType?> = remember { mutableStateOf(null) }

    // Months of the current year stop at the current month
    val availableMonths = remember(currentDate.value) {
        (1..if (currentDate.value.year == today.year) today.month + 1 else 12).map { it.toString() }
            .toMutableStateList()
    }



    // Defaults to now, so with no range and no preset the picker opens on the three months ending
    // now.
    val endDate: MutableState<PersianCalendar> = remember { mutableStateOf(PersianCalendar()) }
    // The three months are subtracted in place with -= on a calendar created inside also, so no
    // other state shares that instance.
    val startDate: MutableState<PersianCalendar> = remember {
        mutableStateOf(
            PersianCalendar().also { it -= Month(3) }
        )
    }



    // Runs once on entry. A CustomRange copies its parsed start and end, each falling back to now
    // if unparsable. A preset range only sets the highlighted preset, and the preset effect then
    // recomputes the dates from today instead of reusing the strings in range.
    LaunchedEffect(key1 = Unit) {
        when (range) {
            is SelectedRange.CustomRange -> {
                tempSelectedPreDefinedDateRange.value = null
                startDate.value = parsePersianDate(range.startDate) ?: PersianCalendar()
                endDate.value = parsePersianDate(range.endDate) ?: PersianCalendar()
            }

            else -> {
                // A null range or any other subtype leaves all state at its defaults; the elvis
                // return just ends the effect.
                tempSelectedPreDefinedDateRange.value = when (range) {
                    is SelectedRange.Last30Days -> PreDefinedDateRange.Last30Days
                    is SelectedRange.Last60Days -> PreDefinedDateRange.Last60Days
                    is SelectedRange.Last7Days -> PreDefinedDateRange.Last7Days
                    is SelectedRange.Last90Days -> PreDefinedDateRange.Last90Days
                    else -> null
                } ?: return@LaunchedEffect

            }
        }
    }

    // Keyed on both the slot and the wheel date, so it runs when a slot is chosen as well as on
    // every wheel move. Choosing a slot therefore immediately copies whatever currentDate holds
    // into that slot, even before the wheels are touched.
    LaunchedEffect(currentSelectedDateType.value, currentDate.value) {
        when (currentSelectedDateType.value) {
            PickType.End -> endDate.value = currentDate.value
            PickType.Start -> {
                startDate.value = currentDate.value
            }

            // With no active slot, wheel moves do not touch startDate or endDate.
            null -> return@LaunchedEffect
        }
    }

    // Reruns whenever the highlighted preset changes. Each preset sets the end to today and the
    // start to today minus its span. Clearing the preset to null keeps whatever dates were last
    // set.
    LaunchedEffect(tempSelectedPreDefinedDateRange.value) {
        when (tempSelectedPreDefinedDateRange.value) {
            PreDefinedDateRange.Last30Days -> {
                endDate.value = today
                // The span is one calendar month, as Month(1). The subtraction result is turned
                // back into a PersianCalendar with toPersian before it is stored.
                startDate.value = (today - Month(1)).toPersian()
            }

            PreDefinedDateRange.Last60Days -> {
                endDate.value = today
                startDate.value = (today - Month(2)).toPersian()
            }

            // One week back is expressed as WeekOfMonth(1) rather than as a count of days.
            PreDefinedDateRange.Last7Days -> {
                endDate.value = today
                startDate.value =
                    (today - WeekOfMonth(1)).toPersian()
            }

            PreDefinedDateRange.Last90Days -> {
                endDate.value = today
                startDate.value = (today - Month(3)).toPersian()
            }

            null -> {}
        }
    }


    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Bit24Theme.dimens.Value)
                .padding(horizontal = Bit24Theme.dimens.Distance),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,

            ) {
            // Close only calls onDismiss, so no range is reported.
            Bit24ProNewIconButton(
                iconButtonType = IconButtonType.Icon(),
                iconResId = R.drawable.close_icon_new,
                iconButtonSize = IconButtonSize.Medium,
                curveType = CurveType.Full,
                onClick = onDismiss
            )

            Bit24ProText(
                modifier = Modifier.weight(1f),
                text = R.string.chooseDate,
                textStyle = Bit24Theme.typography.bodyLarge,
            )
        }
        Bit24ProText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Bit24Theme.dimens.Distance),
            text = R.string.displayableDateRange,
            textStyle = Bit24Theme.typography.headlineSmall,
            color = Bit24Theme.colors.textPrimary
        )

        Spacer(modifier = Modifier.height(Bit24Theme.dimens.Value))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
        ) {

            // reverseLayout places the first preset, Last7Days, at the end edge of the row, with
            // the others following toward the start.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                reverseLayout = true,
                contentPadding = PaddingValues(
                    horizontal = Bit24Theme.dimens.Distance
                ),
            ) {
                // Display order of the chips. It is built inside the LazyRow content, so it is
                // recreated each time that content runs.
                val preDefinedRanges = listOf(
                    PreDefinedDateRange.Last7Days,
                    PreDefinedDateRange.Last30Days,
                    PreDefinedDateRange.Last60Days,
                    PreDefinedDateRange.Last90Days,
                )
                items(preDefinedRanges) { item ->
                    PredefinedDateItem(
                        Modifier,
                        item,
                        item == tempSelectedPreDefinedDateRange.value,
                        {
                            // Tapping the highlighted chip clears it; tapping any other chip
                            // selects it, and the preset effect then sets both dates.
                            tempSelectedPreDefinedDateRange.value =
                                if (tempSelectedPreDefinedDateRange.value == item) {
                                    null
                                } else {
                                    item
                                }
                            // Clearing the slot stops later wheel moves from overwriting the
                            // preset dates.
                            currentSelectedDateType.value = null
                        }
                    )
                    // Added after every chip, including the last one.
                    Spacer(modifier = Modifier.width(Bit24Theme.dimens.itemSpacing))
                }
            }

            Spacer(modifier = Modifier.height(Bit24Theme.dimens.Value))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Bit24Theme.dimens.Distance,
                    ),
                horizontalArrangement = Arrangement.spacedBy(Bit24Theme.dimens.Distance),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The end slot comes first in the row. Its label shows endDate after
                // normalizeNumber, while confirm reports the unnormalized shortDateString.
                // Selecting it drops the preset: the preset effect sees null and keeps the dates,
                // and the slot effect copies currentDate into endDate.
                PickedDateItem(
                    modifier = Modifier.weight(1f),
                    pickType = PickType.End,
                    type = currentSelectedDateType.value,
                    selectedDate =
                    endDate.value.shortDateString.normalizeNumber(),
                    onClick = {
                        currentSelectedDateType.value = PickType.End
                        tempSelectedPreDefinedDateRange.value = null
                    },
                )
                // Works the same way as the end slot, but copies currentDate into startDate.
                PickedDateItem(
                    modifier = Modifier.weight(1f),
                    pickType = PickType.Start,
                    type = currentSelectedDateType.value,
                    selectedDate =
                    startDate.value.shortDateString.normalizeNumber(),
                    onClick = {
                        currentSelectedDateType.value = PickType.Start
                        tempSelectedPreDefinedDateRange.value = null
                    },
                )
            }
            Spacer(modifier = Modifier.height(Bit24Theme.dimens.sectionSpacing))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Bit24Theme.dimens.horizontalPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Three equal-weight label boxes line up with the three equal-weight wheels below.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    Bit24ProText(
                        text = R.string.year,
                        textStyle = Bit24Theme.typography.bodyMedium,
                        color = Bit24Theme.palette.textSecondary
                    )
                }
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    Bit24ProText(
                        text = R.string.month,
                        textStyle = Bit24Theme.typography.bodyMedium,
                        color = Bit24Theme.palette.textSecondary
                    )
                }
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    Bit24ProText(
                        text = R.string.day,
                        textStyle = Bit24Theme.typography.bodyMedium,
                        color = Bit24Theme.palette.textSecondary
                    )
                }
            }
            Spacer(modifier = Modifier.height(Bit24Theme.dimens.labelSpacing))
            // Captured during composition so the drawBehind lambda uses a plain color value.
            val strokeColor = Bit24Theme.palette.outlineSecondary
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .drawBehind {
                        // Lines above and below the selected row of the wheels
                        val strokeWidth = with(density) { 1.dp.toPx() }
                        // The wheel area is treated as five equal bands, and the lines at 2/5 and
                        // 3/5 of the height frame the middle band. For example, a row 200px tall
                        // gets lines at y=80 and y=120.
                        val rowHeight = size.height / 5
                        drawLine(
                            color = strokeColor,
                            start = Offset(0f, rowHeight * 2),
                            end = Offset(size.width, rowHeight * 2),
                            strokeWidth = strokeWidth
                        )
                        drawLine(
                            color = strokeColor,
                            start = Offset(0f, rowHeight * 3),
                            end = Offset(size.width, rowHeight * 3),
                            strokeWidth = strokeWidth
                        )
                    },
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Year wheel, whose index maps into years. A move rebuilds currentDate from year,
                // month and day as a slash-separated string, for example 1402, 3 and 7 give
                // 1402/03/07. If that string does not parse, the old date is kept, and the day is
                // then reread from currentDate.
                WheelView(
                    modifier = Modifier.weight(1f),
                    size = DpSize(Bit24Theme.dimens.wheelItemWidth, Bit24Theme.dimens.wheelItemHeight),
                    selectedIndex = years.indexOf(selectedYear.value),
                    count = years.size,
                    rowCount = 2,
                    isInfinite = false,
                    onSelectionChange = {
                        selectedYear.value = years[it.toInt()]
                        currentDate.value =
                            parsePersianDate(
                                "${selectedYear.value}/${selectedMonth.value.formatTwoDigits()}/${selectedDay.value.formatTwoDigits()}"
                                ) ?: currentDate.value
                        selectedDay.value = currentDate.value.dayOfMonth
                    },
                    options = SelectorOptions(selectEffectEnabled = false),
                    itemContent = {
                        Bit24ProText(
                            text = years[it].toString(),
                            textStyle = Bit24Theme.typography.bodyLarge,
                            color = Bit24Theme.palette.textPrimary
                        )
                    },
                    selectedItemContent = {
                        Bit24ProText(
                            text = years[it].toString(),
                            textStyle = Bit24Theme.typography.bodyLarge,
                            color = Bit24Theme.palette.textPrimary
                        )
                    },
                    overSelectedItemContent = {
                        Bit24ProText(
                            text = years[it].toString(),
                            textStyle = Bit24Theme.typography.bodyLarge,
                            color = Bit24Theme.palette.textPrimary
                        )
                    },
                )

                // Month wheel. Its count comes from availableMonths, so in the current year only
                // months up to today's are offered. selectedIndex looks up the month as a string,
                // because availableMonths holds strings. The chosen index is mapped through
                // months, which gives index+1.
                WheelView(
                    modifier = Modifier.weight(1f),
                    size = DpSize(Bit24Theme.dimens.wheelItemWidth, Bit24Theme.dimens.wheelItemHeight),
                    selectedIndex = availableMonths.indexOf(selectedMonth.value.toString()),
                    count = availableMonths.size,
                    rowCount = 2,
                    isInfinite = false,
                    onSelectionChange = {
                        selectedMonth.value = months[it.toInt()]
                        currentDate.value =
                            parsePersianDate(
                                "${selectedYear.value}/${selectedMonth.value.formatTwoDigits()}/${selectedDay.value.formatTwoDigits()}"
                                ) ?: currentDate.value
                        selectedDay.value = currentDate.value.dayOfMonth
                    },
                    options = SelectorOptions(selectEffectEnabled = false),
                    itemContent = {
                        Bit24ProText(
                            text = months[it].formatTwoDigits(),
                            textStyle = Bit24Theme.typography.bodyLarge,
                            color = Bit24Theme.palette.textPrimary
                        )
                    },
                    selectedItemContent = {
                        Bit24ProText(
                            text = months[it].formatTwoDigits(),
                            textStyle = Bit24Theme.typography.bodyLarge,
                            color = Bit24Theme.palette.textPrimary
                        )
                    },
                    overSelectedItemContent = {
                        Bit24ProText(
                            text = months[it].formatTwoDigits(),
                            textStyle = Bit24Theme.typography.bodyLarge,
                            color = Bit24Theme.palette.textPrimary
                        )
                    },
                )
                // Day wheel. Its list and count come from days, which ends at today in today's
                // month. Unlike the other two wheels, it does not reread selectedDay after
                // parsing, since the day itself is what changed.
                WheelView(
                    modifier = Modifier.weight(1f),
                    size = DpSize(Bit24Theme.dimens.wheelItemWidth, Bit24Theme.dimens.wheelItemHeight),
                    selectedIndex = days.value.indexOf(selectedDay.value),
                    count = days.value.size,
                    rowCount = 2,
                    isInfinite = false,
                    onSelectionChange = {
                        selectedDay.value = days.value[it.toInt()]
                        currentDate.value =
                            parsePersianDate(
                                "${selectedYear.value}/${selectedMonth.value.formatTwoDigits()}/${selectedDay.value.formatTwoDigits()}"
                                ) ?: currentDate.value
                    },
                    options = SelectorOptions(selectEffectEnabled = false),
                    itemContent = {
                        Bit24ProText(
                            text = days.value[it].formatTwoDigits(),
                            textStyle = Bit24Theme.typography.bodyLarge,
                            color = Bit24Theme.palette.textPrimary
                        )
                    },
                    selectedItemContent = {
                        Bit24ProText(
                            text = days.value[it].formatTwoDigits(),
                            textStyle = Bit24Theme.typography.bodyLarge,
                            color = Bit24Theme.palette.textPrimary
                        )
                    },
                    overSelectedItemContent = {
                        Bit24ProText(
                            text = days.value[it].formatTwoDigits(),
                            textStyle = Bit24Theme.typography.bodyLarge,
                            color = Bit24Theme.palette.textPrimary
                        )
                    },
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = Bit24Theme.dimens.buttonsTopPadding,
                        bottom = Bit24Theme.dimens.bottomPadding,
                    )
                    .padding(horizontal = Bit24Theme.dimens.horizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(Bit24Theme.dimens.buttonSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Cancel calls onCancelRange alone and does not call onDismiss itself.
                Bit24ProNewButton(
                    modifier = Modifier.weight(1f),
                    buttonSize = ButtonSize.Large,
                    buttonType = ButtonType.Outline(
                        bgColor = Bit24Theme.palette.bgBackground,
                        borderColor = Bit24Theme.palette.outlinePrimary
                    ),
                    text = R.string.cancel,
                    textColor = Bit24Theme.palette.textPrimary,
                    onClick = onCancelRange,
                )
                // Confirm first clears the slot, then reads the current start, end and preset
                // before deciding what to report.
                Bit24ProNewButton(
                    modifier = Modifier.weight(1f),
                    buttonSize = ButtonSize.Large,
                    buttonType = ButtonType.Fill(
                        bgColor = Bit24Theme.palette.bgBrandPrimary
                    ),
                    text = R.string.confirm,
                    textColor = Bit24Theme.palette.textWhitePrimaryText,
                    onClick = {
                        currentSelectedDateType.value = null
                        val startDate1 = startDate.value
                        val endDate1 = endDate.value
                        val preDefinedDateRange = tempSelectedPreDefinedDateRange.value

                        if (preDefinedDateRange != null) {
                            // A highlighted preset takes priority over the date-order check. Its
                            // computed start and end strings are sent inside the matching
                            // SelectedRange subtype, then onDismiss is called.
                            onSelectedRange(
                                when (preDefinedDateRange) {
                                    PreDefinedDateRange.Last30Days -> SelectedRange.Last30Days(startDate1.shortDateString, endDate1.shortDateString)
                                    PreDefinedDateRange.Last60Days -> SelectedRange.Last60Days(startDate1.shortDateString, endDate1.shortDateString)
                                    PreDefinedDateRange.Last7Days -> SelectedRange.Last7Days(startDate1.shortDateString, endDate1.shortDateString)
                                    PreDefinedDateRange.Last90Days -> SelectedRange.Last90Days(startDate1.shortDateString, endDate1.shortDateString)
                                }
                            )
                            onDismiss()
                        } else if (compareValuesBy(endDate1, startDate1, { it.year }, { it.month }, { it.dayOfMonth }) < 0) {
                            // Reached only when the end is strictly before the start, comparing
                            // year, then month, then day; equal dates pass. For example, a start
                            // of 1402/05/10 and an end of 1402/04/28 first differ in month, so the
                            // result is negative and this branch runs.
                            coroutineScope.launch {
                                // Nothing is reported and onDismiss is not called, so the picker
                                // stays open with its current selection.
                                toastManager?.show(
                                    ToastEvent(message, null, true, null, null)
                                )
                            }
                        } else {
                            // Any range whose end is on or after its start is sent as a
                            // CustomRange of the two shortDateString values, then onDismiss is
                            // called.
                            onSelectedRange(
                                SelectedRange.CustomRange(
                                    startDate = startDate1.shortDateString,
                                    endDate = endDate1.shortDateString
                                )
                            )
                            onDismiss()
                        }
                    }
                )
            }
        }
    }
}

/**
 * Pads with a leading zero to at least two digits: 3 gives 03, 12 stays 12, and longer values are
 * not cut. It is used both for wheel labels and to build the strings given to parsePersianDate.
 */
fun Int.formatTwoDigits(): String {
    return String.format("%02d", this)
}
