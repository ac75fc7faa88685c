/*
 * Lays out two equal-width medium buttons side by side: an outlined History button and a filled My
 * Bots button, each with a leading icon and a text resource. Colors come from
 * Bit24Theme.currentColorSystem and text from currentTypography. Each click goes straight to its
 * callback, so the row holds no state.
 */
package com.cytario.multi_wallet.presentation.tabs.bots.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

@Composable
fun HistoryAndMyBotsButtonRow(
    onHistoryClicked: () -> Unit,
    onMyBotsClicked: () -> Unit,
)  {
    // spacedBy puts buttonSpacing only between the two buttons, not at the outer edges.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.buttonSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Both buttons have weight(1f), so they split the width left after spacing evenly: for
        // example, 360dp minus 8dp gives 176dp each.
        Bit24ProNewButton(
            modifier = Modifier.weight(1f),
            size = ButtonSize.Medium,
            type = ButtonType.Outline(
                bgColor = Bit24Theme.currentColorSystem.outlineButtonBackground,
                borderColor = Bit24Theme.currentColorSystem.outlineButtonBorder
            ),
            onClick = onHistoryClicked,
            contentColor = Bit24Theme.currentColorSystem.outlineButtonContent,
            textStyle = currentTypography.buttonText,
            textColor = Bit24Theme.currentColorSystem.outlineButtonText,
            leadingIconRes = R.drawable.multi_wallet_history,
            textId = R.string.history_,
        )

        // ButtonType.Fill takes only a background color, while the Outline button also gets a
        // border color.
        Bit24ProNewButton(
            modifier = Modifier.weight(1f),
            size = ButtonSize.Medium,
            type = ButtonType.Fill(bgColor = Bit24Theme.currentColorSystem.fillButtonBackground),
            onClick = onMyBotsClicked,
            contentColor = Bit24Theme.currentColorSystem.fillButtonContent,
            textStyle = currentTypography.buttonText,
            textColor = Bit24Theme.currentColorSystem.fillButtonText,
            leadingIconRes = R.drawable.ic_bot,
            textId = R.string.my_bots
        )
    }
}
