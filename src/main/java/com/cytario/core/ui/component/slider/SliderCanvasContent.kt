/*
 * Draws a slider's track as a full-width Canvas. invoke builds a SliderTrackDrawer from the stored
 * settings and the current SliderPositions, then uses it as the draw block.
 */
package com.cytario.core.ui.component.slider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class SliderCanvasContent(
    val enabled: Boolean,
    val activeTrackColor: Color,
    val trackStrokeWidth: Float,
    val inactiveTrackColor: Color,
    val steps: Int,
    val tickLimit: Int,
    val inactiveTickColor: Color,
    val tickRadius: Float,
) {
    @Composable
    fun invoke(sliderPositions: SliderPositions) {
        // Keyed on all nine inputs, so any changed value, including new sliderPositions, yields a
        // fresh drawer; otherwise the same instance is reused.
        val drawer = remember(
            enabled,
            activeTrackColor,
            trackStrokeWidth,
            sliderPositions,
            inactiveTrackColor,
            steps,
            tickLimit,
            inactiveTickColor,
            tickRadius
        ) {
            // The argument order matches the SliderTrackDrawer constructor, where tickLimit
            // becomes its tickGap.
            SliderTrackDrawer(
                enabled,
                activeTrackColor,
                trackStrokeWidth,
                sliderPositions,
                inactiveTrackColor,
                steps,
                tickLimit,
                inactiveTickColor,
                tickRadius
            )
        }
        Canvas(modifier = androidx.compose.ui.Modifier.fillMaxWidth(), onDraw = drawer)
    }
}
