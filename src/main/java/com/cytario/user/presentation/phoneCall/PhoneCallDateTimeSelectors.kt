/*
 * Draws two horizontally scrollable rows of selectable chips, one for days and one for hour slots,
 * both read from one PhoneCallScreenUiModel. Neither row holds selection state: a tap only sends a
 * SelectedDate or SelectedTime action through onSelect, and the highlight moves only when the
 * caller passes back a model with a new selectedDate or selectedTime.
 */
package com.cytario.user.presentation.phoneCall

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.util.common.ext.orPlaceholder

@Composable
fun DateSelector(
    model: PhoneCallScreenUiModel,
    onSelect: (PhoneCallScreenUiActions) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = currentProDimensions.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each map entry gives the chip label and that day's data; a null day value leaves the
        // chip enabled, because only todayComplete == true disables it.
        model.dates.forEach { (dateRaw, phoneCallDate) ->
            val isSelected = dateRaw == model.selectedDate

            SelectableOption(
                text = dateRaw,
                selected = isSelected,
                enabled = phoneCallDate?.dateInfo?.todayComplete != true,
                onClick = remember(onSelect, dateRaw) {
                    { onSelect(PhoneCallScreenUiActions.SelectedDate(dateRaw)) }
                }
            )
        }
    }
}

@Composable
fun TimeSelector(
    model: PhoneCallScreenUiModel,
    onSelect: (PhoneCallScreenUiActions) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = currentProDimensions.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {

        model.availableTimes.forEach { hourInfo ->
            val isHourNull = hourInfo.hour.orPlaceholder("-")

            SelectableOption(
                text = isHourNull,
                selected = hourInfo == model.selectedTime,
                enabled = hourInfo.complete != true,
                onClick = remember(onSelect, hourInfo) {
                    { onSelect(PhoneCallScreenUiActions.SelectedTime(hourInfo)) }
                }
            )
        }
    }
}
