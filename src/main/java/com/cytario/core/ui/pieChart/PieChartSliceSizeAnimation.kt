package com.cytario.core.ui.pieChart

import androidx.compose.animation.core.tween

class PieChartSliceSizeAnimation(
    private val chartData: AnimatedChartData,
    private val selectedSize: Float,
    private val totalSize: Float
) {
    // Animates the slice to half of the selected size while selected, otherwise back to full size
    suspend fun animate() {
        val selected = chartData.selected.value
        // The target is a fraction of full size, e.g. selectedSize 40 and totalSize 100 give 0.2
        // while selected and 1.0 otherwise; a totalSize of zero yields NaN.
        val sizePercent = (if (selected) selectedSize / 2 else totalSize) / totalSize
        chartData.animatable.animateTo(sizePercent, tween(durationMillis = 500))
    }
}

internal suspend fun AnimatedChartData.animateSelection(selectedSize: Float, totalSize: Float) =
    PieChartSliceSizeAnimation(this, selectedSize, totalSize).animate()
