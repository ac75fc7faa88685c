/*
 * Draws one of two decorations into a DrawScope, chosen by which public constructor built the
 * object: a bottom baseline with a centered progress segment, or a rounded bubble with a small
 * downward arrow. The class is itself a (DrawScope) -> Unit, so an instance can be passed straight
 * to drawBehind or to a Canvas onDraw lambda. The constructor fixes mode and stores an untyped
 * payload. On each draw, invoke checks mode and casts payload to the State<Float> or
 * ArrowHorizontalAlignment that the matching constructor accepted.
 */
package com.cytario.core.ui.component

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.theme.Bit24ProDimensions

/**
 * The primary constructor is private, so mode and the payload type always stay paired: 0 with a
 * State<Float>, 1 with an ArrowHorizontalAlignment.
 */
class ArrowIndicatorDrawer private constructor(
    mode: Int,
    fillColor: Color,
    strokeColor: Color,
    payload: Any
) : (DrawScope) -> Unit {
    
    // drawBehind variant: full-width bottom line with a centered progress segment
    constructor(fillColor: Color, strokeColor: Color, payload: androidx.compose.runtime.State<Float>) : this(
        mode = 0, fillColor, strokeColor, payload
    )

    // Canvas variant: rounded bubble with an arrow at the bottom edge
    constructor(payload: ArrowHorizontalAlignment, fillColor: Color, strokeColor: Color) : this(
        mode = 1, fillColor, strokeColor, payload
    )

    val mode: Int = mode
    val fillColor: Color = fillColor
    val strokeColor: Color = strokeColor
    val payload: Any = payload

    /**
     * Converts a dp amount to pixels with the scope's density; at density 2.5, px(8f) gives 20f.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun DrawScope.px(value: Float): Float = value.dp.toPx()

    override fun invoke(ds: DrawScope) {
        when (mode) {
            0 -> {
                // progress.value is read here, during drawing, so a change to the state redraws
                // the indicator.
                val progress = payload as State<Float>
                val canvasWidth = ds.size.width
                val canvasHeight = ds.size.height
                // The baseline lies on the bottom edge at y = canvas height and spans the full
                // width, so half of its stroke falls below the bounds.
                ds.drawLine(
                    color = fillColor,
                    start = Offset.Zero.copy(y = canvasHeight),
                    end = Offset(x = canvasWidth, y = canvasHeight),
                    strokeWidth = ds.run { Bit24ProDimensions().baseLineThickness.toPx() },
                    cap = StrokeCap.Square
                )

                // A progress of zero or less skips the segment and leaves only the baseline.
                if (progress.value > 0f) {
                    // The segment is width * progress long and centered on width / 2. With width
                    // 200 and progress 0.5 it runs from 50 to 150, and at progress 1 it covers 0
                    // to 200.
                    val initialPoint = (canvasWidth / 2) - (canvasWidth * progress.value / 2)
                    val finishPoint = (canvasWidth * progress.value) / 2 + (canvasWidth / 2)
                    ds.drawLine(
                        color = strokeColor,
                        start = Offset(x = initialPoint, y = canvasHeight),
                        end = Offset(x = finishPoint, y = canvasHeight),
                        strokeWidth = ds.run { Bit24ProDimensions().progressLineThickness.toPx() },
                        cap = StrokeCap.Round
                    )
                }
            }
            else -> {
                // Any mode other than 0 lands here. The body ends 6dp above the bottom and the
                // arrow fills that last 6dp strip. The 8dp rounded corners are quadratic curves
                // whose control points are the box corners.
                val alignment = payload as ArrowHorizontalAlignment
                val width = ds.size.width
                val height = ds.size.height
                
                val fillPath = Path().apply {
                    moveTo(0f, ds.px(8f))
                    lineTo(0f, height - ds.px(14f))
                    quadraticTo(
                        0f, height - ds.px(6f),
                        ds.px(8f), height - ds.px(6f)
                    )
                    
                    // Center puts a 12dp-wide arrow base at width / 2 ± 6dp with its tip on the
                    // bottom edge; for width 100 at density 1 the points are (44, h-6), (50, h),
                    // (56, h-6).
                    if (alignment == ArrowHorizontalAlignment.Center) {
                        lineTo((width / 2) - ds.px(6f), height - ds.px(6f))
                        lineTo(width / 2, height)
                        lineTo(
                            ds.px(6f) + (width / 2),
                            height - ds.px(6f)
                        )
                        lineTo(width - ds.px(8f), height - ds.px(6f))
                    } else {
                        // Any other alignment puts the arrow near the right edge, with its base
                        // spanning width - 18dp to width - 6dp.
                        lineTo((width - ds.px(6f)), height - ds.px(6f))
                        // The arrow tip sits 12dp from the right edge, midway between its base
                        // points, so it keeps the same relative spot on every screen density.
                        lineTo((width - ds.px(12f)), height)
                        lineTo((width - ds.px(18f)), height - ds.px(6f))
                        lineTo((width - ds.px(6f)), height - ds.px(6f))
                    }
                    
                    quadraticTo(
                        width, height - ds.px(6f),
                        width, height - ds.px(14f)
                    )
                    lineTo(width, ds.px(8f))
                    quadraticTo(width, 0f, width - ds.px(8f), 0f)
                    lineTo(ds.px(8f), 0f)
                    quadraticTo(0f, 0f, 0f, ds.px(8f))
                    close()
                }
                
                // The fill is painted before the outline so the stroke stays visible on top of it.
                ds.drawPath(fillPath, fillColor)
                
                // Draw Path Stroke
                val strokePath = Path().apply {
                    moveTo(0f, ds.px(8f))
                    lineTo(0f, height - ds.px(14f))
                    quadraticTo(
                        0f, height - ds.px(6f),
                        ds.px(8f), height - ds.px(6f)
                    )
                    
                    if (alignment == ArrowHorizontalAlignment.Center) {
                        lineTo((width / 2) - ds.px(6f), height - ds.px(6f))
                        lineTo(width / 2, height)
                        lineTo(
                            ds.px(6f) + (width / 2),
                            height - ds.px(6f)
                        )
                        lineTo(width - ds.px(8f), height - ds.px(6f))
                    } else {
                        // The stroke crosses the arrow base from left to right, from width - 18dp
                        // through the tip to width - 6dp, and then continues into the bottom-right
                        // curve.
                        lineTo(width - ds.px(18f), height - ds.px(6f))
                        lineTo((width - ds.px(12f)), height)
                        lineTo(width - ds.px(6f), height - ds.px(6f))
                    }
                    
                    quadraticTo(
                        width, height - ds.px(6f),
                        width, height - ds.px(14f)
                    )
                    lineTo(width, ds.px(8f))
                    quadraticTo(width, 0f, width - ds.px(8f), 0f)
                    lineTo(ds.px(8f), 0f)
                    quadraticTo(0f, 0f, 0f, ds.px(8f))
                    close()
                }
                
                // The 1dp stroke is centered on the path, so along the outer edges half of it lies
                // outside the drawing size.
                ds.drawPath(
                    path = strokePath,
                    color = strokeColor,
                    style = Stroke(width = ds.px(1f), cap = StrokeCap.Round)
                )
            }
        }
    }
}
