/*
 * Turns presses on a pie chart into slice selection. PieChartTapHandler is itself a suspend
 * function of PointerInputScope, so detectSliceTaps or a pointerInput block can run it. On each
 * press it measures distance and angle from the canvas centre and marks the slice whose range
 * holds that angle. It also publishes a copy of that slice in the shared selectedSlice, then
 * clears all selection once the finger lifts.
 */
package com.cytario.core.ui.pieChart

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.center
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.sqrt

class PieChartTapHandler(
    private val centerRadius: Float,
    private val halfWidth: Float,
    private val outerRadius: Float,
    private val items: List<AnimatedChartData>,
    private val selectedSlice: MutableState<ChartData?>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) = with(scope) {
        detectTapGestures(
            onPress = { offset ->
                // Distance of the press from the chart centre
                val dx = size.center.x - offset.x
                val dy = size.center.y - offset.y
                val dist = sqrt(dx * dx + dy * dy)

                // Only presses on the ring select a slice
                if (dist >= centerRadius - halfWidth && dist <= outerRadius) {
                    // Gives degrees from 0 at the right of centre, growing clockwise on screen: a
                    // press straight below centre has dx 0 and dy negative, so atan2 gives -90 and
                    // the result is 90.
                    val angle = (atan2(dy, dx) * 180 / PI + 180).mod(360.0)
                    items.forEachIndexed { _, slice ->
                        val inRange = angle.toFloat() in slice.range
                        // A slice that was already selected is switched off and skipped, so a
                        // press never re-selects the slice that is currently showing.
                        if (slice.selected.value) {
                            slice.selected.value = false
                            return@forEachIndexed
                        }
                        slice.selected.value = inRange
                        if (inRange) {
                            selectedSlice.value = ChartData(slice.color, slice.value, slice.symbol)
                        }
                    }
                }
                if (tryAwaitRelease()) {
                    // tryAwaitRelease is true only when the press ends in a release rather than a
                    // cancel, so selection lasts just while the finger is down.
                    items.forEach { it.selected.value = false }
                    selectedSlice.value = null
                }
            }
        )
    }
}

/**
 * innerRadius is passed as centerRadius and newInnerRadius as halfWidth, and the two set the inner
 * edge of the ring test.
 */
internal suspend fun PointerInputScope.detectSliceTaps(
    innerRadius: Float,
    newInnerRadius: Float,
    outerRadius: Float,
    slices: List<AnimatedChartData>,
    selectedSlice: MutableState<ChartData?>,
) = PieChartTapHandler(innerRadius, newInnerRadius, outerRadius, slices, selectedSlice).invoke(this)
