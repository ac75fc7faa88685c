/*
 * Draws a time picker for a bottom sheet: three side-by-side wheels for hour, minute and Meridiem,
 * above a cancel button and a confirm button. Each wheel writes its selection straight into a
 * state holder owned by the caller as soon as the selection changes. Confirm reads those holders
 * when it is clicked and sends a SelectedTime. Cancel only calls onDismiss, so the holders keep
 * whatever the wheels last wrote.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.infiniteWheel.SelectorOptions
import com.cytario.core.ui.infiniteWheel.WheelView
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.gift_card.presentation.create_gift_card.SelectedTime
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList

/**
 * Each wheel starts at the index of its state's current value in its list, so a value that is not
 * in hours or minutes gives indexOf a result of -1.
 */
@Composable
internal fun ColumnScope.SendTimeChooserContent(
    density: Density,
    hours: PersistentList<Int>,
    minutes: PersistentList<Int>,
    selectedHour: MutableIntState,
    selectedMinute: MutableIntState,
    selectedMeridiem: MutableState<Meridiem>,
    onDismiss: () -> Unit,
    onConfirm: (SelectedTime) -> Unit,
) {
    // The color is read during composition, so the drawBehind lambda, which runs in the draw
    // phase, only captures a plain value.
    val dividerColor = Bit24Theme.colors.divider
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            // Marks the selected row of the wheels
            .drawBehind {
                // The 1.dp stroke is converted with the density that is passed in; at density 2.5
                // it is 2.5 px wide.
                val strokeWidth = with(density) { 1.dp.toPx() }
                // The row's height is split into three bands, and lines are drawn at one third and
                // two thirds; for a 150 px row that is at 50 px and 100 px, framing the middle
                // band.
                val itemHeight = size.height / 3
                drawLine(dividerColor, Offset(0f, itemHeight), Offset(size.width, itemHeight), strokeWidth)
                drawLine(dividerColor, Offset(0f, itemHeight * 2), Offset(size.width, itemHeight * 2), strokeWidth)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // remember has no keys, so this callback keeps the hours list and state holder it captured
        // on first composition, even if a new list is passed later.
        WheelView(
            Modifier.weight(1f),
            DpSize(dimens.wheelItemWidth, dimens.wheelItemHeight),
            hours.indexOf(selectedHour.intValue),
            hours.size,
            2,
            false,
            remember { { index: Int -> selectedHour.intValue = hours[index] } },
            false,
            SelectorOptions(),
            { index -> Text(text = hours[index].toString()) },
            { index -> Text(text = hours[index].toString()) },
            { index -> Text(text = hours[index].toString()) },
        )
        // The minute wheel maps an index back to a value the same way, through the minutes list
        // captured on first composition.
        WheelView(
            Modifier.weight(1f),
            DpSize(dimens.wheelItemWidth, dimens.wheelItemHeight),
            minutes.indexOf(selectedMinute.intValue),
            minutes.size,
            2,
            false,
            remember { { index: Int -> selectedMinute.intValue = minutes[index] } },
            false,
            SelectorOptions(),
            { index -> Text(text = minutes[index].toString()) },
            { index -> Text(text = minutes[index].toString()) },
            { index -> Text(text = minutes[index].toString()) },
        )
        // The Meridiem wheel's index is the enum's position in Meridiem.entries, and each wheel
        // row shows the entry's name.
        WheelView(
            Modifier.weight(1f),
            DpSize(dimens.wheelItemWidth, dimens.wheelItemHeight),
            Meridiem.entries.indexOf(selectedMeridiem.value),
            Meridiem.entries.size,
            2,
            true,
            remember { { index: Int -> selectedMeridiem.value = Meridiem.entries[index] } },
            false,
            SelectorOptions(),
            { index -> Text(text = Meridiem.entries[index].name) },
            { index -> Text(text = Meridiem.entries[index].name) },
            { index -> Text(text = Meridiem.entries[index].name) },
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimens.buttonsTopPadding, bottom = dimens.buttonsBottomPadding)
            .padding(horizontal = dimens.screenHorizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(dimens.buttonsSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Cancel leaves the state holders unchanged, so wheel moves made before cancelling stay in
        // the caller's state.
        Bit24ProNewButton(
            modifier = Modifier.weight(1f),
            buttonSize = ButtonSize.Large,
            buttonType = ButtonType.Outline(
                Bit24Theme.colors.outlineButtonBorder,
                Bit24Theme.colors.outlineButtonBackground,
            ),
            text = R.string.cancel,
            textColor = Bit24Theme.colors.textPrimary,
            onClick = onDismiss,
        )
        // The lambda is rebuilt only when onConfirm changes, and it reads the holders at click
        // time; with the wheels on 9 and 30 it sends SelectedTime(9, 30, the current meridiem).
        Bit24ProNewButton(
            modifier = Modifier.weight(1f),
            buttonSize = ButtonSize.Large,
            buttonType = ButtonType.Fill(Bit24Theme.colors.primary),
            text = R.string.confirm,
            textColor = Bit24Theme.colors.textOnPrimary,
            onClick = remember(onConfirm) {
                {
                    onConfirm(
                        SelectedTime(
                            selectedHour.intValue,
                            selectedMinute.intValue,
                            selectedMeridiem.value,
                        ),
                    )
                }
            },
        )
    }
}
