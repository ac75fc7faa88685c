/*
 * Draws a three-dot loading indicator whose dots pulse one after another. DotLoader starts a
 * single infinite transition and asks createDotAnimation for three alpha states, offset by 0, 300
 * and 600 ms. It then lays out three circles two dp apart, and each circle reads its own alpha.
 * All three animations share a 900 ms cycle, so the stagger stays the same on every repeat.
 */
package com.cytario.core.ui.component

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun DotLoader(
  modifier: Modifier = Modifier,
  color: Color,
) {
  val infiniteTransition = rememberInfiniteTransition("infiniteTransition")
  // Offsets of 300 ms split the 900 ms cycle into thirds, so only one dot is brightening or fading
  // at any moment.
  val dot1Alpha = infiniteTransition.createDotAnimation(0)
  val dot2Alpha = infiniteTransition.createDotAnimation(300)
  val dot3Alpha = infiniteTransition.createDotAnimation(600)

  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Dot(
      color = color,
      alpha = dot1Alpha.value,
    )
    Spacer(
      modifier = Modifier.width(2.dp),
    )
    Dot(
      color = color,
      alpha = dot2Alpha.value,
    )
    Spacer(
      modifier = Modifier.width(2.dp),
    )
    Dot(
      color = color,
      alpha = dot3Alpha.value,
    )
  }
}

@Composable
private fun Dot(
  color: Color,
  alpha: Float,
) {
  // Alpha comes before background in the chain, so the whole circle fades. The circle's size comes
  // from the current theme dimensions.
  Spacer(
    modifier = Modifier
      .size(currentProDimensions().dotSize)
      .alpha(alpha)
      .background(
        color = color,
        shape = CircleShape,
      ),
  )
}

@Composable
private fun InfiniteTransition.createDotAnimation(delay: Int): State<Float> {
  // The keyframe lambda is remembered without a key. Its delay is therefore captured on the first
  // composition and kept on later recompositions.
  val keyframesConfig: KeyframesSpec.KeyframesSpecConfig<Float>.() -> Unit = remember {
    {
      durationMillis = 900
      // With delay 300 the dot stays at 0.1 until 300 ms, peaks at 1 at 450 ms, fades back to 0.1
      // at 600 ms, then holds until 900 ms. With delay 600 the fade keyframe lands at 900 ms, the
      // end of the cycle.
      0.1f at delay with LinearEasing
      1f at delay + 150 with LinearEasing
      0.1f at delay + 300 with LinearEasing
    }
  }
  // Initial and target values are both 0.1, so the keyframes alone shape the pulse. With delay 0
  // the dot rises from 0.1 to 1 by 150 ms, returns to 0.1 at 300 ms, and holds there until 900 ms.
  return animateFloat(
    initialValue = 0.1f,
    targetValue = 0.1f,
    animationSpec = infiniteRepeatable(
      animation = keyframes(keyframesConfig),
    ),
    label = "animateFloat",
  )
}
