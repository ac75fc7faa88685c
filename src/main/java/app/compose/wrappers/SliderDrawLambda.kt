/*
 * Paints a slider on a DrawScope: a full-width base line, a progress line measured back from the
 * right edge, and round tick markers. Implementing Function1 over DrawScope lets an instance serve
 * directly as a Canvas draw block, with every input fixed at construction.
 */
package app.compose.wrappers

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlin.ranges.ClosedFloatingPointRange

class SliderDrawLambda(val value: Float,
                       val valueRange: ClosedFloatingPointRange<Float>,
                       val activeColor: Color,
                       val strokeWidth: Float,
                       val inactiveColor: Color,
                       val tickValues: List<Float>,
                       val tickColor: Color): Function1<DrawScope, Unit> {

    override operator fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        val height = drawScope.size.height
        val centerY = height / 2
        // Fraction of the range covered by value, with the range width as divisor, so the ends
        // must differ. For 0..100 and value 25 it is 0.25, and on a 400 px width the progress line
        // runs from x 400 to x 300. strokeWidth is taken as dp and converted through the scope's
        // density.
        val position = (value - valueRange.start) / (valueRange.endInclusive - valueRange.start)

        // Draw full-width track
        drawScope.drawLine(
            color = activeColor,
            start = Offset(0f, centerY),
            end = Offset(width, centerY),
            strokeWidth = with((drawScope)) { strokeWidth.dp.toPx()},
            cap = StrokeCap.Round
        )

        // Draw progress from the right edge
        drawScope.drawLine(
            color = inactiveColor,
            start = Offset(width, centerY),
            end = Offset(width * (1 - position), centerY),
            strokeWidth = with((drawScope)) { strokeWidth.dp.toPx()},
            cap = StrokeCap.Round
        )

        // Draw ticks
        tickValues.forEach { tick ->
            val x = width * ((tick - valueRange.start) / (valueRange.endInclusive - valueRange.start))
            // Ticks use the same fraction but measure from the left edge, so tick 25 sits at x 100
            // of 400; the radius is in raw pixels, not dp.
            drawScope.drawCircle(
                color = tickColor,
                center = Offset(x, centerY),
                radius = 6f
            )
        }
    }
}
