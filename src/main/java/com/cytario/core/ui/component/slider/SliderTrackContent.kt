/*
 * Returns a composable lambda that draws a circular marker of the given size. The lambda takes
 * SliderPositions but never reads it, so the marker looks the same at every position.
 */
package com.cytario.core.ui.component.slider

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

/**
 * Order matters in the modifier chain. The border rings the full circle, the first clip and
 * background fill it, and the padding insets a second clip and fill. That fill is an inner dot in
 * the marker colour, for example 20 dp across minus twice the marker padding.
 */
fun sliderTrackContent(
    size: Dp,
): @Composable (SliderPositions) -> Unit = {
    Box(
        modifier = Modifier
            .size(size)
            .border(
                currentProDimensions().sliderMarkerBorderWidth,
                Bit24Theme.currentColorSystem().sliderMarker,
                CircleShape
            )
            .clip(CircleShape)
            .background(Bit24Theme.currentColorSystem().sliderMarkerBackground, RectangleShape)
            .padding(currentProDimensions().sliderMarkerPadding)
            .clip(CircleShape)
            .background(Bit24Theme.currentColorSystem().sliderMarker, RectangleShape),
    )
}
