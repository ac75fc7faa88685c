/*
 * Draws a countdown as four labelled groups of character boxes separated by colons. TimeDisplay
 * takes the days, hours, minutes and seconds strings from a TimeData and gives each one to
 * ClubTimerItem, and all four get the same layout weight. ClubTimerItem splits its string into
 * single characters and draws each one in its own rounded box, with a localized caption below the
 * row.
 */
package com.cytario.club.presentation.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.cytario.club.presentation.core.TimeData
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * The character list is remembered and keyed on value, so each new string rebuilds it and an
 * unchanged one reuses it. An empty value gives an empty row, so only the caption shows. For
 * example, "05" gives two boxes, '0' and '5'.
 */
@Composable
fun ClubTimerItem(
    modifier: Modifier = Modifier,
    @StringRes text: Int,
    value: String
) {
    // Each character of the value is shown in its own box
    val chars = remember(value) { mutableStateOf(if (value.isEmpty()) listOf() else value.asIterable()) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.verticalPadding),
        ) {
            // Every box has weight(1f), so the row width is shared equally among the characters.
            // With "123", each box takes a third of the row minus the spacing between boxes.
            chars.value.forEach {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(currentProDimensions.itemSpacing))
                        .background(Bit24Theme.currentColorSystem.bgOverlay5)
                ) {
                    plainText(
                        modifier = Modifier.padding(vertical = currentProDimensions.itemSpacing),
                        text = it.toString(),
                        style = currentTypography.body2,
                        color = Bit24Theme.currentColorSystem.textPrimary,
                    )
                }
            }
        }
        // The caption comes from the string resource passed in as text and is centered under the
        // boxes by the Column alignment.
        stringResourceText(stringRes = text, style = currentTypography.caption1)
    }
}

/**
 * The four timer items share the row equally through weight(1f), while each colon keeps only its
 * natural width plus horizontal padding. The TimeData values are shown exactly as given, one
 * character per box.
 */
@Composable
fun TimeDisplay(
    modifier: Modifier = Modifier,
    timeData: TimeData
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
        modifier = modifier.fillMaxWidth(),
    ) {
        ClubTimerItem(text = R.string.day, value = timeData.days, modifier = Modifier.weight(1f))
        // The top padding equals the vertical padding of the digit text inside each box, and the
        // row aligns to Top, so the colon sits level with the digits rather than with the box
        // edge.
        plainText(
            text = ":",
            modifier = Modifier
                .padding(top = currentProDimensions.itemSpacing)
                .padding(horizontal = currentProDimensions.spacingXSmall),
            style = currentTypography.body2
        )
        ClubTimerItem(text = R.string.hours, value = timeData.hours, modifier = Modifier.weight(1f))
        plainText(
            text = ":",
            modifier = Modifier
                .padding(top = currentProDimensions.itemSpacing)
                .padding(horizontal = currentProDimensions.spacingXSmall),
            style = currentTypography.body2
        )
        ClubTimerItem(text = R.string.minutes, value = timeData.minutes, modifier = Modifier.weight(1f))
        plainText(
            text = ":",
            modifier = Modifier
                .padding(top = currentProDimensions.itemSpacing)
                .padding(horizontal = currentProDimensions.spacingXSmall),
            style = currentTypography.body2
        )
        ClubTimerItem(text = R.string.seconds, value = timeData.seconds, modifier = Modifier.weight(1f))
    }
}
