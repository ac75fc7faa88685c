/*
 * Renders the body of a bottom sheet for picking a send date: a row of year, month and day labels,
 * three side-by-side WheelView pickers, and a cancel/confirm button row. The caller owns all
 * state. The three MutableIntState holders carry the current year, month and day. Each wheel's
 * handler receives its own holder first, then the other two and the shared sheetStateRef, so each
 * wheel's handler can reach all three holders. The confirm button routes onConfirm through an
 * ActionDispatcher that is also given sheetStateRef, while cancel calls onCancel directly.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import app.customerclub.ui.ActionDispatcher

import com.cytario.core.presentation.newDatePicker.DatePickerDayChangeHandler
import com.cytario.core.presentation.newDatePicker.DatePickerSelectionHandler
import com.cytario.core.presentation.newDatePicker.DatePickerSlotContent
import com.cytario.core.presentation.newDatePicker.DatePickerStrokeDrawer
import com.cytario.core.presentation.newDatePicker.WheelItemContent
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.infiniteWheel.SelectorOptions
import com.cytario.core.ui.infiniteWheel.WheelView
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

import kotlinx.collections.immutable.PersistentList

/**
 * Declared as a ColumnScope extension, so it must be called inside a Column, which stacks the
 * title row, wheel row and button row top to bottom. yearListState and monthListState are plain
 * lists read once per composition. dayListState is a State, so the day wheel follows changes to
 * that list.
 */
@Composable
fun ColumnScope.SendDateChooserSheetContent(
    density: Density,
    sheetStateRef: MutableState<Any?>,
    yearListState: PersistentList<Int>,
    monthListState: PersistentList<String>,
    dayListState: State<PersistentList<Int>>,
    monthPaddedState: SnapshotStateList<String>,
    yearChangeListener: MutableIntState,
    monthChangeListener: MutableIntState,
    dayChangeListener: MutableIntState,
    onCancel: () -> Unit,
    onConfirm: (Any?) -> Unit
) {
    // 1) Title row
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions().horizontalPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each of the three label boxes takes weight 1f, so the title row is split into equal
        // thirds. This matches the three wheels below, which also use weight 1f each.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // The label order year, month, day must match the order of the wheels in the row
            // below.
            stringResourceText(
                textRes = R.string.year,
                textStyle = currentTypography().labelMedium,
                color = Bit24Theme.currentColorSystem().textPrimary
            )
        }
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            stringResourceText(
                textRes = R.string.month,
                textStyle = currentTypography().labelMedium,
                color = Bit24Theme.currentColorSystem().textPrimary
            )
        }
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            stringResourceText(
                textRes = R.string.day,
                textStyle = currentTypography().labelMedium,
                color = Bit24Theme.currentColorSystem().textPrimary
            )
        }
    }

    // 2) Date wheels
    Spacer(modifier = Modifier.height(currentProDimensions().spacingLarge))
    // The color is read here, outside remember, so that a theme change produces a new key and
    // rebuilds the drawer.
    val strokeColor = Bit24Theme.currentColorSystem().surfaceVariant
    // The drawer is rebuilt only when the stroke color or the density changes. Otherwise it is
    // reused across recompositions and passed to drawBehind, which paints it under all three
    // wheels.
    val strokeLine = remember(strokeColor, density) {
        DatePickerStrokeDrawer(
            direction = 2,
            color = strokeColor,
            density = density
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .drawBehind(strokeLine),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Year wheel
        val yearItemSize = DpSize(
            width = currentProDimensions().wheelWidth,
            height = currentProDimensions().wheelHeight
        )
        // The start index is found by value. For the list [2024, 2025, 2026] and a held year of
        // 2025 it is 1. If the held year is not in the list, indexOf gives -1.
        val yearStartIndex = yearListState.indexOf(yearChangeListener.intValue)
        val yearCount = yearListState.size
        val infiniteCountForYear = 2
        // This remember has no keys, so the handler is built once and keeps the yearListState and
        // holders from the first composition. A different list passed later does not reach this
        // handler.
        val yearChangeHandler = remember {
            DatePickerSelectionHandler(
                yearListState,
                yearChangeListener,
                monthChangeListener,
                dayChangeListener,
                sheetStateRef,
                5
            )
        }
        // Built anew on every recomposition, since it is not wrapped in remember.
        val yearContentCount = SelectorOptions(span = 30)
        // The three factories all build WheelItemContent from the same year list and differ only
        // in the fontScale they pass.
        WheelView(
            modifier = Modifier.weight(1f),
            itemSize = yearItemSize,
            selectedIndex = yearStartIndex,
            itemCount = yearCount,
            infiniteRepeatCount = infiniteCountForYear,
            infiniteScrollManager = yearChangeHandler,
            container = yearContentCount,
            rowSetupFactory = {
                WheelItemContent(
                    itemsState = yearListState,
                    fontScale = 17
                )
            },
            linkContentFactory = {
                WheelItemContent(
                    itemsState = yearListState,
                    fontScale = 12
                )
            },
            labelFactory = {
                WheelItemContent(
                    itemsState = yearListState,
                    fontScale = 13
                )
            },
        )

        // Month wheel
        val monthItemSize = DpSize(
            width = currentProDimensions().wheelWidth,
            height = currentProDimensions().wheelHeight
        )
        // The month is matched by its string form, so a held value of 3 looks for an entry exactly
        // equal to "3". The index and count come from monthPaddedState, while the handler and the
        // item content use monthListState. The two lists must line up position by position for the
        // selected row to show the right month.
        val monthStartIndex = monthPaddedState.indexOf(monthChangeListener.intValue.toString())
        val monthCount = monthPaddedState.size
        val infiniteCountForMonth = 2
        // The argument order is the same as for the year wheel: this wheel's own holder comes
        // first, followed by the other two holders.
        val monthChangeHandler = remember {
            DatePickerSelectionHandler(
                monthListState,
                monthChangeListener,
                yearChangeListener,
                dayChangeListener,
                sheetStateRef,
                4
            )
        }
        val monthContentCount = SelectorOptions(span = 30)
        // As with the year wheel, all three factories draw from monthListState and differ only in
        // fontScale.
        WheelView(
            modifier = Modifier.weight(1f),
            itemSize = monthItemSize,
            selectedIndex = monthStartIndex,
            itemCount = monthCount,
            infiniteRepeatCount = infiniteCountForMonth,
            infiniteScrollManager = monthChangeHandler,
            container = monthContentCount,
            rowSetupFactory = {
                WheelItemContent(
                    itemsState = monthListState,
                    fontScale = 14
                )
            },
            linkContentFactory = {
                WheelItemContent(
                    itemsState = monthListState,
                    fontScale = 15
                )
            },
            labelFactory = {
                WheelItemContent(
                    itemsState = monthListState,
                    fontScale = 16
                )
            },
        )

        // Day wheel
        val dayItemSize = DpSize(
            width = currentProDimensions().wheelWidth,
            height = currentProDimensions().wheelHeight
        )
        // Reading value during composition subscribes this composable to dayListState. When the
        // day list changes, for example after a month change, the start index and count below are
        // recomputed.
        val dayList = dayListState.value
        val dayStartIndex = dayList.indexOf(dayChangeListener.intValue)
        val dayCount = dayList.size
        val infiniteCountForDay = 2
        // Keyed on the State object, not its current list. Changes inside the same State keep the
        // same handler, and only a different State instance builds a new one.
        val dayChangeHandler = remember(dayListState) {
            DatePickerDayChangeHandler(
                dayListState,
                dayChangeListener,
                yearChangeListener,
                monthChangeListener,
                sheetStateRef,
                2
            )
        }
        val dayContentCount = SelectorOptions(span = 30)
        // Unlike the other two wheels, the item content here receives the State itself through
        // DatePickerSlotContent rather than a list snapshot.
        WheelView(
            modifier = Modifier.weight(1f),
            itemSize = dayItemSize,
            selectedIndex = dayStartIndex,
            itemCount = dayCount,
            infiniteRepeatCount = infiniteCountForDay,
            infiniteScrollManager = dayChangeHandler,
            container = dayContentCount,
            rowSetupFactory = {
                DatePickerSlotContent(
                    listState = dayListState,
                    fontScale = 7
                )
            },
            linkContentFactory = {
                DatePickerSlotContent(
                    listState = dayListState,
                    fontScale = 8
                )
            },
            labelFactory = {
                DatePickerSlotContent(
                    listState = dayListState,
                    fontScale = 9
                )
            },
        )
    }

    // 3) Cancel / Confirm row
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = currentProDimensions().spacingMedium,
                bottom = currentProDimensions().bottomPadding
            )
            .padding(horizontal = currentProDimensions().horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Cancel hands onCancel straight to the button, with no dispatcher in between.
        ProNewButton(
            modifier = Modifier.weight(1f),
            buttonType = ButtonType.Outline(
                borderColor = Bit24Theme.currentColorSystem().surface,
                contentColor = Bit24Theme.currentColorSystem().border
            ),
            size = ButtonSize.Large,
            textRes = R.string.cancel,
            textColor = Bit24Theme.currentColorSystem().background,
            onClick = onCancel
        )
        // Confirm uses a filled button in the primary color. The cancel button uses an outline
        // style.
        ProNewButton(
            modifier = Modifier.weight(1f),
            buttonType = ButtonType.Fill(borderColor = Bit24Theme.currentColorSystem().primary),
            size = ButtonSize.Large,
            textRes = R.string.confirm,
            textColor = Bit24Theme.currentColorSystem().onPrimary,
            onClick = remember(onConfirm) {
                // The dispatcher is remembered with onConfirm as its key, so a new callback builds
                // a new dispatcher. sheetStateRef is not part of the key, so the dispatcher keeps
                // the holder object it was first given.
                ActionDispatcher(1, sheetStateRef, onConfirm)
            }
        )
    }
}
