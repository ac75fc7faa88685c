/*
 * Runs the chart's entry sweep: animateSweep wraps an Animatable in PieChartEntryAnimation, whose
 * animate suspends while the value tweens to the target.
 */
package com.cytario.core.ui.pieChart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

class PieChartEntryAnimation(
    private val sizeAnimatable: Animatable<Float, *>,
    private val targetSize: Float
) {
    suspend fun animate() {
        // Waits 100 ms, then tweens for 1000 ms; animateTo returns only when it finishes or is
        // cancelled.
        sizeAnimatable.animateTo(
            targetSize,
            tween(durationMillis = 1000, delayMillis = 100)
        )
    }
}

internal suspend fun Animatable<Float, *>.animateSweep(targetSize: Float) =
    PieChartEntryAnimation(this, targetSize).animate()
