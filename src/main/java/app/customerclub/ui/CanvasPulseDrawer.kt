package app.customerclub.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Draws an animated pulse.
 *
 * Mode 1 expects a [ContentDrawScope]: it draws the content and then a line along the
 * bottom edge whose length follows [state] as a fraction of the width. Any other mode
 * draws a circle whose radius is [state].
 *
 * @param visible Whether the pulse is drawn at all.
 */
class CanvasPulseDrawer constructor(
    private val visible: Boolean,
    private val color: Color,
    private val state: State<Float>,
    private val mode: Int,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        when (mode) {
            // The cast throws if mode 1 is used with a plain DrawScope, such as the one a Canvas
            // passes.
            1 -> with(scope as ContentDrawScope) {
                // Content is drawn first so the line paints over it.
                drawContent()

                if (visible) {
                    val canvasWidth = size.width
                    val canvasHeight = size.height
                    // The line grows outward from the centre; with width 200 and state 0.5 it runs
                    // from x 50 to 150. State is expected in 0..1 for the line to stay within the
                    // width.
                    drawLine(
                        color = color,
                        start = Offset(
                            canvasWidth / 2 - state.value * canvasWidth / 2,
                            canvasHeight - 1
                        ),
                        end = Offset(
                            state.value * canvasWidth / 2 + canvasWidth / 2,
                            canvasHeight - 1
                        ),
                        strokeWidth = 2.dp.toPx(),
                        cap = StrokeCap.Square
                    )
                }
            }

            else -> if (visible) {
                // Centred on the draw area, since no center is passed.
                scope.drawCircle(
                    color = color,
                    radius = state.value
                )
            }
        }
    }

}
