/*
 * Lets the user pick a send time on a 12-hour clock, with hour, minute and meridiem pickers inside
 * a bottom sheet, and reports it as a HourTime. The three values are remembered separately and
 * change only through the picker callbacks. Nothing is sent out until confirm, which packs the
 * current values into one HourTime. Dismissing or cancelling calls its own callback and leaves the
 * selection unreported.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cytario.core.ui.component.Bit24ProCommonBottomSheet
import com.cytario.core.ui.theme.currentProDimensions

import ir.myter.bit24.R

import kotlinx.collections.immutable.toPersistentList

/**
 * Bottom sheet for choosing the send time.
 */
@Composable
fun SendTimeChooserSheet(
    onConfirmTime: (HourTime) -> Unit,
    onCancelFilterClicked: () -> Unit,
    onDismissClicked: () -> Unit,
) {
    val density = LocalDensity.current

    // Hours run 1 through 12, as on a 12-hour clock with no zero hour; the meridiem picker
    // supplies the AM or PM half.
    val days = remember { (1..12).toPersistentList() }
    // Minutes run 0 through 59, so every minute can be selected.
    val minuteTen = remember { (0..59).toPersistentList() }

    // The initial selection is hour 12, minute 0, AM. These values live only while the sheet is
    // composed, so reopening it starts again from that default rather than from the last confirmed
    // time.
    var hourNumber by remember { mutableIntStateOf(12) }
    var minuteNumber by remember { mutableIntStateOf(0) }
    // Meridiem is read through value both for display and at confirm, so confirm sends whichever
    // half the picker last reported.
    val meridiem: MutableState<Meridiem> = remember { mutableStateOf(Meridiem.AM) }

    Bit24ProCommonBottomSheet(
        onCancel = onDismissClicked,
        title = stringResource(R.string.send_time),
    ) {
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
                // IntrinsicSize.Min width makes the picker as narrow as its columns allow, and the
                // Row centers it horizontally in the sheet.
                Bit24ProTimePicker(
                    modifier = Modifier
                        .padding(currentProDimensions().horizontalPadding)
                        .width(IntrinsicSize.Min),
                    hourIntRange = days,
                    minuteIntRange = minuteTen,
                    currentHourIntValue = hourNumber,
                    currentMinuteIntValue = minuteNumber,
                    currentMeridiem = meridiem.value,
                    onMeridiemChanged = { meridiem.value = it },
                    onHourIntValueChanged = { hourNumber = it },
                    onMinuteIntValueChanged = { minuteNumber = it },
                )
            }

            Spacer(modifier = Modifier.size(currentProDimensions().horizontalPadding))

            // Confirm reads the state at tap time, so, for example, hour 9, minute 5 and PM give
            // HourTime(hour = 9, minute = 5, meridiem = PM).
            DoubleButtonRow(
                buttonText = stringResource(R.string.confirm_btn_text),
                cancelText = stringResource(R.string.cancel),
                cancelButtonModifier = Modifier
                    .fillMaxWidth()
                    .padding(currentProDimensions().horizontalPadding),
                onCancelFilterClicked = onCancelFilterClicked,
                onConfirmFilter = {
                    onConfirmTime(
                        HourTime(
                            hour = hourNumber,
                            minute = minuteNumber,
                            meridiem = meridiem.value
                        )
                    )
                },
            )
        }
    }
}
