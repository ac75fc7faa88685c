/*
 * Wraps CustomSlider in a centre-aligned box and shows the value, rounded to a whole number, in a
 * popup above it. The thumb follows an animated copy of value, while the label and its position
 * use the target value at once. The slider's measured width flows back through onSizeChanged into
 * state that places the popup horizontally. Each change of value restarts an effect that shows the
 * popup for one second.
 */
package com.cytario.core.ui.component.slider

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import kotlinx.coroutines.delay
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds

@Composable
fun Bit24ProSlider(
    modifier: Modifier = Modifier,
    value: Float,
    steps: Int = 0,
    trackSteps: Int = 1,
    enabled: Boolean = true,
    reverse: Boolean = false,
    valueRange: ClosedFloatingPointRange<Float> = remember { 0f..100f },
    step: Float = currentProDimensions().sliderStep.value,
    interactive: Boolean = true,
    tickEnabled: Boolean = true,
    onValueChange: (Float) -> Unit,
    thumbSize: Float = 12f,
    thumbColor: Color = Bit24Theme.currentColorSystem().sliderThumb,
    activeTrackColor: Color = Bit24Theme.currentColorSystem().sliderActiveTrack,
    inactiveTrackColor: Color = Bit24Theme.currentColorSystem().sliderInactiveTrack,
    trackHeight: Float = 12f
) {
    val density = LocalDensity.current
    // CustomSlider gets this animated value, so after a jump the thumb glides across while the
    // popup already shows the new number.
    val animatedValue by animateFloatAsState(
        targetValue = value,
        label = "slider:animatedValue"
    )

    // Stays 0 until the slider is first measured, so until then the offset is 0 and the popup sits
    // centred.
    var sliderWidthPx by remember { mutableIntStateOf(0) }
    // Horizontal popup position proportional to the value within the measured width
    val offset = remember(sliderWidthPx, value, reverse) {
        // Offset from the centre, since the popup is centre-aligned. For example, value 75, width
        // 300 px and range 0..100 give (0.75 - 0.5) * 300 = 75 px; a reversed slider runs from
        // the right edge, so its offset is mirrored (-75 px).
        val span = valueRange.endInclusive - valueRange.start
        val direction = if (reverse) -1 else 1
        // A range with no positive span gets offset 0, the centre, instead of dividing by zero.
        mutableIntStateOf(
            if (span > 0f) (direction * ((value - valueRange.start) / span - 0.5f) * sliderWidthPx).roundToInt() else 0
        )
    }
    val showPopup = remember { mutableStateOf(false) }

    // Keyed on value, so each change cancels the pending delay and starts over; while the value
    // keeps changing, the popup stays up and hides one second after the last change.
    LaunchedEffect(value) {
        if (!tickEnabled) {
            showPopup.value = false
            return@LaunchedEffect
        }
        // Values of 0 or below, such as the start of the default 0..100 range, hide the popup
        // instead of showing it.
        if (value > 0) {
            showPopup.value = true
            delay(1.seconds)
            showPopup.value = false
        } else {
            showPopup.value = false
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        if (showPopup.value) {
            Popup(
                alignment = Alignment.Center,
                offset = IntOffset(
                    x = offset.intValue,
                    y = -with(density) { 48.dp.roundToPx() }
                )
            ) {
                Box(modifier = Modifier) {
                    Text(
                        text = value.roundToInt().toString()
                    )
                }
            }
        }

        CustomSlider(
            value = animatedValue,
            onValueChange = onValueChange,
            modifier = Modifier
                .alpha(if (interactive) 1f else 0.5f)
                .onSizeChanged {
                    // Writing this state recomposes the component and recomputes the popup offset
                    // for the new width.
                    sliderWidthPx = it.width
                },
            interactive = interactive,
            reverse = reverse,
            step = step,
            valueRange = valueRange,
            steps = steps,
            trackSteps = trackSteps,
            enabled = enabled,
            thumbSize = thumbSize,
            thumbColor = thumbColor,
            activeTrackColor = activeTrackColor,
            inactiveTrackColor = inactiveTrackColor,
            trackHeight = trackHeight
        )
    }
}
