/*
 * Draws a progress ring in two passes. A full circle outline is drawn in the background colour
 * first, then an arc in the progress colour is drawn over it, so the arc sits on top of the track.
 */
package com.cytario.orders.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class PercentRingDrawer(
    val backgroundColor: Color,
    val density: Density,
    val percent: Float,
    val progressColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawCircle(
            color = backgroundColor,
            style = Stroke(width = with(density) { 3.dp.toPx() }),
        )

        // The caller passes percent as a 0..1 fraction, so 0.25 gives a 90-degree sweep. A start
        // of -90 puts the arc's beginning at twelve o'clock.
        val sweep = 360f * percent
        scope.drawArc(
            color = progressColor,
            startAngle = -90f,
            sweepAngle = sweep,
            useCenter = false,
            style =
                Stroke(
                    width = with(density) { 3.dp.toPx() },
                ),
        )
    }
}
