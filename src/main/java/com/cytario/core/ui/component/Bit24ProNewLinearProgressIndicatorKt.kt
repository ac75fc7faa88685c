/*
 * Draws a thin progress bar on a Canvas: a rounded track fills the whole bar, and a round-capped
 * line along its middle grows with the progress. The progress is animated by a tween and clamped
 * to 0..1 only when drawn. Everything is drawn under a right-to-left layout direction.
 */
package com.cytario.core.ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.spacings

@Composable
internal fun LinearProgressIndicator(
    modifier: Modifier = Modifier,
    progress: Float,
    progressColor: Color = Bit24Theme.colors.accentColor,
    trackColor: Color = Bit24Theme.colors.primaryDarkColor,
    cornerRadius: Dp = MaterialTheme.spacings.indicatorCorner,
    strokeWidth: Dp = MaterialTheme.spacings.indicatorStrokeWidth
) {
    // The raw value is animated, so a target above 1 still animates, but the drawn bar stops at
    // full width once the clamp below applies.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(),
        label = "LinearProgress:animatedProgress"
    )
    // Anything inside this provider that reads LocalLayoutDirection sees Rtl.
    CompositionLocalProvider(
        value = LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        Canvas(
            modifier = modifier.clip(
                shape = RoundedCornerShape(
                    cornerRadius
                )
            ).height(
                height = strokeWidth
            ),
            onDraw = {
                // The track fills the whole bar, rounded by cornerRadius.
                drawRoundRect(
                    color = trackColor,
                    cornerRadius = CornerRadius(cornerRadius.toPx())
                )

                inset(
                    0f,
                    (strokeWidth / 2).toPx()
                ) {
                    // The inset takes half the stroke off both top and bottom. Because the bar is
                    // strokeWidth tall, y = 0 is then its centre line, and a line of strokeWidth
                    // covers the full height. The end x is width times the clamped progress: 200
                    // px at 0.25 ends at 50 px. The round cap that reaches past x = 0 is cut off
                    // by the clip.
                    drawLine(
                        color = progressColor,
                        start = Offset(0f, 0f),
                        end = Offset(size.width * animatedProgress.coerceIn(0f, 1f), 0f),
                        strokeWidth = strokeWidth.toPx(),
                        cap = StrokeCap.Round
                    )
                }
            }
        )
    }
}
