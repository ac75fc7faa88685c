/*
 * Draws a loading wheel of eight spokes on a Canvas. Remembered Animatables run a staggered intro
 * that grows each spoke from a dot to full length. One infinite transition turns the whole canvas
 * and fades each spoke's colour. The draw lambda reads all three each frame, so a spoke index ties
 * together an intro value, a colour and a 45° angle.
 */
package com.cytario.core.ui

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import kotlinx.coroutines.launch

@Composable
fun Bit24ProNewLoading(modifier: Modifier = Modifier, color: Color = Bit24Theme.currentColorSystem.loadingColor, label: String = "", size: Dp = currentProDimensions.loadingSize) {
    val infiniteTransition = rememberInfiniteTransition(label = "loading:infiniteTransition")
    // Previews show the wheel fully drawn instead of waiting for the intro animation
    val startValue = if (LocalInspectionMode.current) 0f else 1f
    // Eight Animatables are remembered by position, one per spoke. The count must match the eight
    // colours below, because the draw step indexes this list by the colour index.
    val animatedValues = (0 until 8).map { remember { Animatable(startValue) } }

    LaunchedEffect(animatedValues) {
        // Each spoke grows over 100 ms after a delay of index × 40 ms, so spoke 7 starts at 280 ms
        // and ends at 380 ms. In inspection mode the values already sit at 0, so the call changes
        // nothing.
        animatedValues.forEachIndexed { index, floatValue -> launch { floatValue.animateTo(targetValue = 0f, animationSpec = tween(durationMillis = 100, delayMillis = index * 40, easing = FastOutSlowInEasing)) } }
    }

    val infiniteTransitionUnit = 3000
    // Makes one full turn every 3000 ms at constant speed, applied to the whole canvas through
    // graphicsLayer.
    val rotation by infiniteTransition.animateFloat(initialValue = 0f, targetValue = 360f, animationSpec = infiniteRepeatable(animation = tween(durationMillis = infiniteTransitionUnit, easing = LinearEasing), repeatMode = RepeatMode.Restart), label = "loading:rotationAnimation")
    val animatedColors = (0 until 8).map { index ->
        val animatedColorOffset = 187
        infiniteTransition.animateColor(
            initialValue = color,
            targetValue = color,
            animationSpec = infiniteRepeatable(
                animation = keyframes {
                    // Each cycle lasts 2025 ms: full colour at 0, alpha 0.3 at 425 ms, then back
                    // to full colour at the end. With 187 ms start offsets, spoke 7 begins 1309 ms
                    // later, so the fade trails around the wheel.
                    durationMillis = 200 * 8 + 350 + 75
                    color.copy(alpha = 0.3f) at (350 + 75)
                },
                repeatMode = RepeatMode.Restart,
                initialStartOffset = StartOffset(index * animatedColorOffset)
            ),
            label = "loading:animatedColors"
        )
    }

    Canvas(
        modifier = modifier.size(size).padding(3.dp).graphicsLayer {
            this.rotationZ = rotation
        }.semantics {
            contentDescription = label
        }.testTag("loadingWheel"),
        onDraw = {
            // One spoke per line, grown in by its intro value and tinted by its animated color
            val spokeLength = this.size.minDimension / 4
            animatedColors.forEachIndexed { index, animatedColor ->
                rotate(degrees = index * 360f / animatedColors.size) {
                    drawLine(
                        color = animatedColor.value,
                        start = Offset(center.x, center.y - spokeLength),
                        end = Offset(center.x, center.y - spokeLength * (2f - animatedValues[index].value)),
                        strokeWidth = 4f,
                        cap = StrokeCap.Round
                    )
                }
            }
        }
    )
}
