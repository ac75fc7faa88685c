/*
 * Draws an animated ring chart as a DrawScope lambda. Each slice becomes a stroked arc scaled
 * about the center by its animatable value, then transparent lines are cut into the ring as
 * separators, and an optional two-line label is centered on top. Arcs and separators share one
 * saveLayer, so BlendMode.Clear erases only ring pixels, and the label is drawn after that layer
 * is restored. A single startAngle accumulator runs through both slice loops, so the separator
 * loop begins at the angle where the arc loop ended.
 */
package com.cytario.core.ui.pieChart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

class PieChartDrawer(
    private val slices: List<AnimatedChartData>,
    private val showLabels: Boolean,
    private val centerLabel: ChartData?,
    private val maxSweep: Float,
    private val padding: Float,
    private val gap: Float,
    private val strokeWidth: Float,
    private val labelOffset: Float,
    private val separatorWidth: Float,
    private val textMeasurer: TextMeasurer,
    private val textStyle: TextStyle,
    private val revealValues: Boolean
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        var startAngle = 0f
        // Only the width is read, so a non-square draw area is sized by its width.
        val diameter = scope.size.width
        // The separators clear the ring with BlendMode.Clear inside this layer only, not what
        // lies under the chart.
        scope.drawContext.canvas.saveLayer(Rect(Offset.Zero, scope.size), Paint())
        slices.forEach { slice ->
            val sweepAngle = slice.range.endInclusive - slice.range.start
            val progress = slice.animatable.value
            with(scope.drawContext) {
                val previousSize = size
                // Each save is paired with the restore in finally, so one slice's scale never
                // carries into the next slice, and the context size is put back too.
                canvas.save()
                try {
                    // Scaling about the center by the animatable value makes each slice grow
                    // outward as its animation runs.
                    val scale = slice.animatable.value
                    transform.scale(scale, scale, scope.size.center)
                    // A slice that starts past maxSweep draws nothing, yet its sweep still
                    // advances startAngle below.
                    if (startAngle <= maxSweep) {
                        // At progress 1 this is 0 and the color stays unchanged; with diameter
                        // 200, padding 10 and progress 0.5 it is -0.5 / 9 ≈ -0.056.
                        val alpha = (progress - 1f) / ((diameter / 2f - padding) / padding)
                        val startColor = lerp(slice.color, slice.color.copy(alpha = 0.8f), alpha)
                        // This clamps the arc at maxSweep: with maxSweep 360, startAngle 300 and
                        // sweep 90, the drawn sweep is 60.
                        val sliceSweep = if(sweepAngle > maxSweep - startAngle) maxSweep - startAngle else sweepAngle
                        val arcOffset = (diameter - gap * 2f - strokeWidth) / 2f
                        val arcSize = gap * 2f + strokeWidth
                        scope.drawArc(
                            color = startColor,
                            startAngle = startAngle,
                            sweepAngle = sliceSweep,
                            useCenter = false,
                            topLeft = Offset(arcOffset, arcOffset),
                            size = Size(arcSize, arcSize),
                            style = Stroke(width = strokeWidth)
                        )
                    }
                } finally {
                    canvas.restore()
                    size = previousSize
                }
                startAngle += sweepAngle
            }
        }

        // Separator lines at each slice's start angle, continuing from the angle reached above
        slices.forEach { slice ->
            val sweepAngle = slice.range.endInclusive - slice.range.start
            // The line points up from separatorLength to the top edge, so adding 90 turns it onto
            // the arc angle, where drawArc's 0 is three o'clock.
            val angle = startAngle + 90f
            with(scope.drawContext) {
                val previousSize = size
                canvas.save()
                try {
                    transform.rotate(angle, scope.center)
                    val x = scope.center.x
                    // With width 200, gap 10 and labelOffset 30 this gives 120, which the cap
                    // below cuts to 100.
                    var separatorLength = (scope.size.width / 2f-gap + labelOffset)
                    if (separatorLength > scope.size.width / 2f) {
                        separatorLength = scope.size.width / 2f
                    }
                    scope.drawLine(
                        Color.Transparent,
                        Offset(x, separatorLength),
                        Offset(x, 0f),
                        separatorWidth,
                        blendMode = BlendMode.Clear,
                    )
                } finally {
                    canvas.restore()
                    size = previousSize
                }
                startAngle += sweepAngle
            }
        }
        // This restores the layer saved before the arcs, compositing the cleared ring onto the
        // canvas.
        scope.drawContext.canvas.restore()


        if (showLabels && slices.isNotEmpty()) {
            centerLabel?.run {
                val centerInfoLabel = buildAnnotatedString {
                    // When revealValues is false, a masked placeholder replaces the percentage.
                    append(if (revealValues) percentText else "***")
                    append('\n')
                    withStyle(
                        SpanStyle(
                            color = color,
                            fontSize = 12.sp
                        )
                    ) {
                        append(symbol)
                    }
                }
                val textLayoutResult = textMeasurer.measure(
                    centerInfoLabel,
                    textStyle
                )
                // The label is centered: a width of 200 and a text width of 60 give x = 70.
                scope.drawText(
                    textLayoutResult,
                    topLeft = Offset(
                        (scope.size.width - textLayoutResult.size.width) / 2f,
                        (scope.size.height - textLayoutResult.size.height) / 2f,
                    )
                )
            }
        }
    }
}
