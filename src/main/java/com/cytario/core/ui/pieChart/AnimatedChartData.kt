/*
 * Holds one pie slice's colour, value, symbol and range. It also holds mutable Compose state for
 * that slice.
 */
package com.cytario.core.ui.pieChart

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import kotlin.ranges.ClosedFloatingPointRange

@Immutable
class AnimatedChartData(
    val color: Color,
    val value: Float,
    val symbol: String,
    val range: ClosedFloatingPointRange<Float>
) {
    /**
     * The animation value starts at 1f. Each instance owns its own state, so a new instance starts
     * the animation over.
     */
    internal val animatable = Animatable(1f)
    internal val selected = mutableStateOf(false)
}
