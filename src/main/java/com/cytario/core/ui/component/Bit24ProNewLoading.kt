/*
 * Draws an animated loading wheel of eight short rounded strokes around a Canvas center, spun by a
 * graphics-layer rotation. One infinite transition clocks both the turn and a color cycle per
 * segment, staggered by index so a fading tail runs round the ring. A one-shot intro also fades
 * each segment from full to half alpha at launch.
 */
package com.cytario.core.ui.component

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import kotlinx.coroutines.launch

/**
 * Rotating loading wheel of eight segments with staggered color animations.
 */
@Composable
fun Bit24ProNewLoading(
    modifier: Modifier = Modifier,
    color: Color = Bit24Theme.colorSystem.loadingIndicator,
    label: String = "",
) {
    val infiniteTransition = rememberInfiniteTransition(label = "loading:infiniteTransition")

    // Previews start the intro at its end value, showing the settled wheel.
    val alpha = if (LocalInspectionMode.current) 0f else 1f
    val fadeOutAlphaAnimations =
        (0..7).map {
            // Eight fixed calls, so remember keeps the same order each composition.
            remember { Animatable(alpha) }
        }
    // The rebuilt list holds the same Animatables, so the key stays equal and the intro runs once;
    // segment 5, for example, fades from 200 ms to 300 ms.
    LaunchedEffect(fadeOutAlphaAnimations) {
        fadeOutAlphaAnimations
            .mapIndexed { index, animation ->
                launch {
                    animation.animateTo(
                        targetValue = 0f,
                        animationSpec =
                            tween(
                                durationMillis = 100,
                                delayMillis = 40 * index,
                                easing = FastOutSlowInEasing,
                            ),
                    )
                }
            }
    }

    // 360° equals 0°, so Restart gives a seamless 3 s turn.
    val rotateAnimation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec =
            infiniteRepeatable(
                animation = tween(durationMillis = 3000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
        label = "loading:rotationAnimation",
    )

    // Each cycle reaches full color at 8 ms and is transparent at 1500 ms; segment i starts i ×
    // 187 ms late, and because all share the 1500 ms period the eight phases stay 187 ms apart.
    val animatedColors =
        (0..7).map { index ->
            infiniteTransition.animateColor(
                initialValue = color,
                targetValue = color,
                animationSpec =
                    infiniteRepeatable(
                        animation = keyframes {
                            durationMillis = 1500
                            color at 8 with FastOutLinearInEasing
                            Color.Transparent at 1500
                        },
                        repeatMode = RepeatMode.Restart,
                        initialStartOffset = StartOffset(index * 187),
                    ),
                label = "loading:animatedColors",
            )
        }

    Canvas(
        modifier =
            modifier
                .size(24.dp)
                .padding(3.dp)
                .graphicsLayer { rotationZ = rotateAnimation }
                .semantics(mergeDescendants = false) {
                    // With the default empty label no description is set.
                    if (label.isNotEmpty()) {
                        contentDescription = label
                    }
                }
                .testTag("loadingWheel"),
    ) {
        for (wheel in 0..7) {
            val animationValue = fadeOutAlphaAnimations[wheel].value
            // Fraction (1 - v) / 2: v = 1 keeps the animated color, while v = 0 halves its alpha.
            val extraTransparentColor =
                lerp(
                    animatedColors[wheel].value,
                    animatedColors[wheel].value.copy(alpha = 0f),
                    (1 - animationValue) / 2f,
                )
            // At the default 24 dp less 3 dp padding on each side the canvas is 18 dp, so the
            // stroke runs 3.6 dp down from the top edge and is 1.8 dp thick.
            drawLine(
                color = extraTransparentColor,
                start = Offset(x = size.width * 0.5f, y = size.height * 0f),
                end = Offset(x = size.width * 0.5f, y = size.height * 0.2f),
                strokeWidth = size.height * 0.1f,
                cap = StrokeCap.Round,
            )

            // Rotations about the center accumulate, so segment i sits at i × 45° and eight of
            // them close the circle.
            drawContext.transform.rotate(degrees = 45f)
        }
    }
}

/**
 * The loading wheel at a given size and color.
 */
@Composable
fun renderLoading(
    modifier: Modifier = Modifier,
    size: Dp = currentProDimensions.loadingSize,
    color: Color = Bit24Theme.currentColorSystem.loadingIndicator,
) {
    // This outer size overrides the inner 24 dp, so the wheel takes size minus the padding.
    Bit24ProNewLoading(modifier = modifier.size(size), color = color)
}
