/*
 * Wraps the Material 3 Slider with a custom round thumb and a track drawn by SliderCanvasContent.
 * A provided layout direction sets which way the slider runs. User changes pass through only while
 * interactive. The track lambda turns the slider state into a fraction of the range before
 * drawing. Sizes arrive as float dp and are turned into pixels with the current density.
 */
package com.cytario.core.ui.component.slider

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * The slider drawn by [Bit24ProSlider]: a round thumb of thumbSize dp in thumbColor over a track
 * trackHeight dp thick, whose active range from the start edge to the value is drawn in
 * activeTrackColor, with tick points every trackSteps steps. A reversed slider runs from the
 * right edge. While not interactive, drags and taps change nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    interactive: Boolean = true,
    reverse: Boolean = false,
    step: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int = 0,
    trackSteps: Int = 1,
    enabled: Boolean = true,
    thumbSize: Float,
    thumbColor: Color,
    activeTrackColor: Color,
    inactiveTrackColor: Color,
    trackHeight: Float,
) {
    // Read once here because the track lambda needs it to turn trackHeight and step into pixels.
    val density = LocalDensity.current
    // Remembered so the same interaction source survives recomposition and the slider's press and
    // drag state is not reset.
    val interactionSource = remember { MutableInteractionSource() }
    // Rtl mirrors the whole slider, thumb and track, so it starts at the right edge. The track
    // lambda still computes its fraction from the range start.
    CompositionLocalProvider(
        LocalLayoutDirection provides if (reverse) LayoutDirection.Rtl else LayoutDirection.Ltr
    ) {
        // The caller controls the value, so while not interactive the callback is dropped and the
        // next recomposition keeps the old value. In the track, for valueRange 0..10 and value 2.5
        // the span is 10 and the fraction 0.25. A zero span gives 0, and out-of-range values are
        // clamped to 0..1. A trackSteps of 0 or less is raised to 1.
        Slider(
            value = value,
            onValueChange = { if (interactive) onValueChange(it) },
            modifier = modifier,
            enabled = enabled,
            valueRange = valueRange,
            steps = steps,
            interactionSource = interactionSource,
            thumb = {
                Box(
                    modifier = Modifier
                        .size(thumbSize.dp)
                        .background(thumbColor, CircleShape)
                )
            },
            track = { state ->
                val span = valueRange.endInclusive - valueRange.start
                val fraction = if (span == 0f) 0f else ((state.value - valueRange.start) / span).coerceIn(0f, 1f)
                SliderCanvasContent(
                    enabled = reverse,
                    activeTrackColor = inactiveTrackColor,
                    trackStrokeWidth = with(density) { trackHeight.dp.toPx() },
                    inactiveTrackColor = activeTrackColor,
                    steps = steps,
                    tickLimit = trackSteps.coerceAtLeast(1),
                    inactiveTickColor = thumbColor,
                    tickRadius = with(density) { step.dp.toPx() },
                ).invoke(SliderPositions(0f..fraction, FloatArray(0)))
            },
        )
    }
}
