/*
 * Draws a sheet body for picking how soon the PIN code is asked for again. It shows a toolbar with
 * a close action, a centred description, then one full-width row for each of four fixed
 * PinCodeRequestTime values. The caller owns the selection. The sheet only highlights the row
 * equal to selectedTime and reports taps through onSelectedTime. It never closes itself; only the
 * toolbar's close action calls onDismissSheet.
 */
package com.cytario.security.presentation.pages.pin_code_settings.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.sheetToolbar
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.proDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.security.presentation.pages.pin_code_settings.PinCodeRequestTime

import ir.myter.bit24.R

import kotlinx.collections.immutable.persistentListOf

/**
 * Stateless: a tap does not move the highlight until the caller passes a new selectedTime back in.
 * The caller's modifier comes first in the chain, so its own size or padding applies before
 * fillMaxWidth and the clip.
 */
@Composable
fun PinCodeRequestTimeSheet(
    modifier: Modifier = Modifier,
    selectedTime: PinCodeRequestTime,
    onSelectedTime: (PinCodeRequestTime) -> Unit,
    onDismissSheet: () -> Unit
) {
    // Only the top corners are rounded, which fits a sheet rising from the bottom edge. The clip
    // also cuts row highlights at those corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                shape = RoundedCornerShape(
                    topStart = proDimensions.cornerRadius,
                    topEnd = proDimensions.cornerRadius
                )
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        /** Toolbar*/
        sheetToolbar(
            titleRes = R.string.pinCodeRequestTime,
            onCloseAction = onDismissSheet
        )

        Spacer(modifier = Modifier.height(proDimensions.spacingXSmall))

        /** Description*/
        stringResourceText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = proDimensions.horizontalPadding,
                    vertical = proDimensions.itemSpacing
                ),
            textId = R.string.pinCodeRequestTimeDescription,
            style = currentTypography.body,
            color = Bit24Theme.currentColorSystem.textPrimary,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(proDimensions.spacingMedium))


        // This list sets the rows and their top-to-bottom order. A row is highlighted by equality
        // with selectedTime, so if selectedTime equals none of these four, no row is highlighted.
        persistentListOf(
            PinCodeRequestTime.AfterAMinute,
            PinCodeRequestTime.AfterFiveMinutes,
            PinCodeRequestTime.AfterAnHour,
            PinCodeRequestTime.AfterFiveHours
        ).forEach { item ->
            ClickableItem(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RectangleShape,
                containerColor = if (item == selectedTime) Bit24Theme.currentColorSystem.primary.copy(alpha = 0.1f) else Color.Transparent,
                onClick = {
                    onSelectedTime(item)
                }
            ) {
                // The label comes from each value's labelResId, so a new choice added to the list
                // needs a value that carries its own string resource.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = proDimensions.spacingMedium),
                    text = stringResource(id = item.labelResId),
                    style = currentTypography.body,
                    color = Bit24Theme.currentColorSystem.textPrimary,
                )
            }
        }


    }

}
