/*
 * Draws a slider track onto a DrawScope: a full-width base line, a second line over the active
 * range, and a row of tick points. The flag passed as enabled sets the direction, and
 * SliderPositions fractions are mapped onto it.
 */
package com.cytario.core.ui.component.slider

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

class SliderTrackDrawer(
    val enabled: Boolean,
    val activeTickColor: Color,
    val trackStrokeWidth: Float,
    val positions: SliderPositions,
    val inactiveTrackColor: Color,
    val steps: Int,
    val tickGap: Int,
    val tickColor: Color,
    val tickRadius: Float,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // When the flag is set the track runs from the right edge to the left edge
        val trackStart = if (enabled) {
            Offset(drawScope.size.width, drawScope.center.y)
        } else {
            Offset(0f, drawScope.center.y)
        }
        val trackEnd = if (enabled) {
            Offset(0f, drawScope.center.y)
        } else {
            Offset(drawScope.size.width, drawScope.center.y)
        }
        drawScope.drawLine(
            color = activeTickColor,
            start = trackStart,
            end = trackEnd,
            strokeWidth = trackStrokeWidth,
            cap = StrokeCap.Round
        )
        
        val width = drawScope.size.width
        // Span is negative when the track runs right to left, so fractions count from the right
        // edge. For width 300 and range 0.2..0.5, x runs from 240 to 150; left to right, it runs
        // from 60 to 150.
        val span = trackEnd.x - trackStart.x
        val endFraction = positions.activeRange.value.endInclusive * span + trackStart.x
        val startFraction = positions.activeRange.value.start * span + trackStart.x
        
        drawScope.drawLine(
            color = inactiveTrackColor,
            start = Offset(startFraction, drawScope.center.y),
            end = Offset(endFraction, drawScope.center.y),
            strokeWidth = trackStrokeWidth,
            cap = StrokeCap.Round
        )
        
        // Without steps, three evenly spaced tick marks are drawn
        val stepSize = if (steps > 0) (width - width / (steps + 1)) / steps else width / 4
        // For width 300 and steps 2, stepSize is (300-100)/2 = 100, giving ticks at 100 and 200.
        // tickGap skips ticks (steps 5 with gap 2 keeps 1, 3, 5) and must be positive, or step
        // throws.
        val points = if (steps > 0) {
            (1..steps step tickGap).map { Offset(x = it * stepSize, y = 0f) }
        } else {
            listOf(Offset(stepSize, 0f), Offset(2 * stepSize, 0f), Offset(stepSize * 3, 0f))
        }
        
        drawScope.drawPoints(
            points = points,
            pointMode = PointMode.Points,
            color = tickColor,
            strokeWidth = tickRadius,
            cap = StrokeCap.Round
        )
    }
}
