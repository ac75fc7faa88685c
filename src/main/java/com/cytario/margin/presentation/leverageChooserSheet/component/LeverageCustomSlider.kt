/*
 * Wraps a Material3 Slider with a white circular thumb and a track drawn on a Canvas. The track is
 * a gray line, with a white overlay up to the current value and white dots at fixed leverage
 * values. Every x position is mapped linearly from valueRange onto the canvas width.
 */
package com.cytario.margin.presentation.leverageChooserSheet.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import kotlin.ranges.ClosedFloatingPointRange

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LeverageCustomSlider(
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    onValueChange: (Float) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
) {
    // The step count depends only on the range end, so the step size also depends on the range
    // start. For example, a 1f..10f range gives 10*2-3 = 17 steps, which makes 18 intervals of
    // 0.5.
    val steps = valueRange.endInclusive.toInt() * 2 - 3
    // This is in canvas pixels, not dp. It is used both as the line stroke width and as the tick
    // radius.
    val trackThickness = 4f
    val ticks = (listOf(2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f))
    Slider(
        modifier = modifier.fillMaxSize(),
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        steps = steps,
        thumb = {
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .background(color = Color.White, shape = CircleShape)
            )
        },
        valueRange = valueRange,
        track = {
            Canvas(modifier = Modifier.fillMaxSize()) {
                // The span must be nonzero, because every x position is divided by it.
                val span = valueRange.endInclusive - valueRange.start
                // For example, with a range of 1f..10f and a value of 5.5f, activeEnd =
                // width*4.5/9, which is half the width.
                val activeEnd = size.width * (value - valueRange.start) / span
                drawLine(
                    color = Color.Gray,
                    start = Offset(0f, center.y),
                    end = Offset(size.width, center.y),
                    strokeWidth = trackThickness
                )
                // The white active segment is drawn after the full gray line so that it covers the
                // gray up to the value.
                drawLine(
                    color = Color.White,
                    start = Offset(0f, center.y),
                    end = Offset(activeEnd, center.y),
                    strokeWidth = trackThickness
                )
                // Tick marks at the listed leverage values
                ticks.forEach { tick ->
                    drawCircle(
                        color = Color.White,
                        radius = trackThickness,
                        center = Offset(size.width * (tick - valueRange.start) / span, center.y)
                    )
                }
            }
        }
    )
}
