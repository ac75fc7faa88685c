/*
 * Draws a full-width sheet header row: a round close button at the start, a centred title with an
 * optional badge text in front of it, and, when enabled is true, a back button at the end. The
 * middle row takes all the width the buttons leave, so its content is centred between them. The
 * outer row pads only its end edge, which lets the close button sit flush against the start.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.cytario.core.ui.theme.Bit24Theme.currentColorSystem
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * The enabled flag only decides whether the back button and its spacer are shown at all. onLeft
 * runs when that back button is tapped, and onCloseAction runs when the close button is tapped.
 */
@Composable
fun sheetToolbar(
    modifier: Modifier = Modifier,
    titleRes: Int,
    badge: Int? = null,
    badgeColor: Color = currentColorSystem.textSecondary,
    textStyle: TextStyle = currentTypography.bodyMedium,
    enabled: Boolean = false,
    backgroundColor: Color = currentColorSystem.surface,
    subtitleStyle: TextStyle = currentTypography.titleMedium,
    titleColor: Color = currentColorSystem.textPrimary,
    onLeft: () -> Unit = {},
    onCloseAction: () -> Unit
) {
    Row(
        modifier = modifier
            .background(backgroundColor)
            .padding(end = currentProDimensions.screenPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The close button's custom size takes buttonWidth as its first value, while the back
        // button uses iconSize there, so the two buttons can differ in size.
        Bit24ProNewIconButton(type = IconButtonType.Icon(), iconRes = R.drawable.close_icon_new, size = IconButtonSize.Custom(currentProDimensions.buttonWidth, currentProDimensions.borderThin, currentProDimensions.iconSize), curveType = CurveType.Full, containerColor = currentColorSystem.iconButton, onClick = onCloseAction)
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                currentProDimensions.spacingSmall,
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.weight(1f)
        ) {
            // With a null badge, only the title is laid out, still centred. Both texts keep to one
            // line and end in an ellipsis when they are too long.
            if (badge != null) stringResourceText(textRes = badge, textStyle = textStyle, color = badgeColor, maxLines = 1, overflow = TextOverflow.Ellipsis)
            stringResourceText(textRes = titleRes, textStyle = subtitleStyle, color = titleColor, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        // Optional back button after the title area
        if (enabled) {
            Spacer(modifier = Modifier.width(currentProDimensions.spacerWidth))
            Bit24ProNewIconButton(type = IconButtonType.Icon(), iconRes = R.drawable.back, size = IconButtonSize.Custom(currentProDimensions.iconSize, currentProDimensions.borderThin, currentProDimensions.iconSize), curveType = CurveType.Full, containerColor = currentColorSystem.iconButton, onClick = onLeft)
        }
    }
}
