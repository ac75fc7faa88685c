/*
 * Lays out two equal-width, medium-sized buttons in a full-width row. The first is an outlined
 * history button on the background colour; the second is a transfer button filled with the brand
 * colour. Each button forwards its click straight to the callback passed in, with no state of its
 * own. All colours and text styles are read from the current theme on each composition.
 */
package com.cytario.multi_wallet.presentation.tabs.margin.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cytario.core.ui.component.Bit24ProNewButton as ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

@Composable
fun HistoryTransferButtonRow(
    onTransferClicked: () -> Unit,
    onHistoryClicked: () -> Unit
) {
    // The gap between the two buttons comes from the current pro dimension set, and both buttons
    // are centred vertically in the row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight(1f) on both buttons, the width left after the spacing is split evenly. For
        // example, a 360dp row with 16dp spacing gives each button 172dp.
        ProNewButton(
            modifier = Modifier.weight(1f),
            textRes = R.string.history_,
            textStyle = currentTypography().button2,
            contentColor = Bit24Theme.currentColorSystem().textPrimary,
            onClick = onHistoryClicked,
            size = ButtonSize.Medium,
            buttonType = ButtonType.Outline(
                Bit24Theme.currentColorSystem().bgBackground,
                Bit24Theme.currentColorSystem().outlineTertiary
            )
        )
        // Transfer uses white primary text on the brand fill, while history uses the ordinary
        // primary text colour on the outline style.
        ProNewButton(
            modifier = Modifier.weight(1f),
            textRes = R.string.transfer,
            textStyle = currentTypography().button2,
            contentColor = Bit24Theme.currentColorSystem().textWhitePrimaryText,
            onClick = onTransferClicked,
            size = ButtonSize.Medium,
            buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem().bgBrandPrimary)
        )
    }
}
