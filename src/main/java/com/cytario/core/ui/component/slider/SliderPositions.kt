/*
 * Holds a slider's active range and tick fractions as observable Compose state, so readers
 * recompose when either one is replaced.
 */
package com.cytario.core.ui.component.slider

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Slider positions
 */
@Stable
class SliderPositions(
    initialActiveRange: ClosedFloatingPointRange<Float>,
    initialTickFractions: FloatArray,
) {
    /**
     * Active range
     */
    val activeRange: MutableState<ClosedFloatingPointRange<Float>> =
        mutableStateOf(initialActiveRange)

    /**
     * Tick fractions
     */
    val tickFractions: MutableState<FloatArray> = mutableStateOf(initialTickFractions)

    /**
     * Compares the current state values, and the arrays by content. For example, two instances
     * with range 0f..1f and ticks [0f, 0.5f, 1f] are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SliderPositions) return false
        if (activeRange.value != other.activeRange.value) return false
        if (!tickFractions.value.contentEquals(other.tickFractions.value)) return false
        return true
    }

    /**
     * Built from the same current values as equals, with the array hashed by content, so the hash
     * changes whenever either state is assigned.
     */
    override fun hashCode(): Int {
        var result = activeRange.value.hashCode()
        result = 31 * result + tickFractions.value.contentHashCode()
        return result
    }
}
