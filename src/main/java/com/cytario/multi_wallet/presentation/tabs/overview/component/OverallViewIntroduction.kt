/*
 * Shows a fixed localized introduction paragraph inside a rounded card that spans the full width
 * of its parent.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

@Composable
fun OverallViewIntroduction(modifier: Modifier) {
    // clip comes before background so the fill follows the rounded corners, and padding comes
    // after so the text sits inside the card. The horizontal inset reuses the corner radius value.
    ResourceText(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions.cardCornerRadius))
            .background(Bit24Theme.currentColorSystem.cardBackground)
            .padding(
                horizontal = currentProDimensions.cardCornerRadius,
                vertical = currentProDimensions.verticalSpacing,
            ),
        textId = R.string.overall_view_introduction,
        style = currentTypography.bodyStyle,
    )
}
