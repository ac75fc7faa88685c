/*
 * Draws a rounded warning banner that shows the high-leverage warning string, centred, in the
 * theme's warning colours. The caller's modifier is applied first, so any size the caller sets
 * limits how far fillMaxSize can expand the box.
 */
package com.cytario.margin.presentation.leverageChooserSheet.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

@Composable
internal fun HighLeverageWarning(modifier: Modifier) {
    // Clipping comes before background so the fill stays inside the rounded corners. Padding comes
    // after background so the coloured area also covers the padding around the text.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(currentProDimensions.spacingMedium))
            .background(
                Bit24Theme.currentColorSystem.warningBackground
            )
            .padding(
                horizontal = currentProDimensions.spacingMedium,
                vertical = currentProDimensions.spacingSmall
            ),
        contentAlignment = Alignment.Center
    ) {
        // The text fills the padded area of the box.
        stringResourceText(
            modifier = Modifier.fillMaxSize(),
            textResId = R.string.high_leverage_warning,
            textStyle = currentTypography.warningText
        )
    }
}
