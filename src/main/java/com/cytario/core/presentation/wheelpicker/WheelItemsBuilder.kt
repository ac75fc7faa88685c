/*
 * Serves as the content lambda of a lazy list for a wheel picker. Each row measures its distance
 * from the centre row, found from listState plus half the visible count. That distance sets the
 * row's tilt, fade and offset, and picks one of three content lambdas.
 */
package com.cytario.core.presentation.wheelpicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.sign

class WheelItemsBuilder(
    val itemCount: Int,
    val infinite: Boolean,
    val initialIndex: Int,
    val focusedContent: @Composable (i: Int) -> Unit,
    val focusIndex: Int,
    val unFocusContent1: @Composable (i: Int) -> Unit,
    val unFocusContent2: @Composable (i: Int) -> Unit,
    val listState: State<Int>,
    val visibleCount: Int,
    val modifier: Modifier,
    val options: SelectorOptions,
    val color: Long
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // When infinite is set, the list reports Integer.MAX_VALUE rows. Keys are null, so rows
        // are keyed by position.
        scope.items(
            if (infinite) Integer.MAX_VALUE else itemCount,
            null,
        ) { index ->
            val selectedState by listState
            val effectIndex = initialIndex + index

            val centerIndex = selectedState + visibleCount / 2
            val distance = abs(effectIndex - centerIndex)

            // xProgress is 1 at the centre, 0.5 one row away and 0 from two rows on. yDegree then
            // tilts rows by 0, -22.5 and -45 degrees, while alpha is 1 at the centre and already 0
            // at distance 1.
            val xProgress =
                (if (distance > 2) 1f else distance / 2f).run { 1f - (if (this > 1f) 1f else (if (this < 0f) 0f else this)) }
            val yDegree = -90f / 2 * (1f - xProgress)
            val alpha = if (xProgress < 0.5f) 0f else (xProgress - 0.5f) * 2
            val shadowXOffset = sign(xProgress) * square(xProgress)
            val shadowYOffset = sign(yDegree) * 0.05f * (1f - cube(xProgress))


            Box(
                modifier = modifier
                    .height(50.dp)
                    .offset(x = shadowXOffset.dp, y = shadowYOffset.dp)

                    .graphicsLayer {
                        rotationX = yDegree
                        this.alpha = alpha
                        cameraDistance = 10f
                    },
                contentAlignment = Alignment.Center
            ) {
                Box(modifier = Modifier.matchParentSize()) {


                }


                // The lambdas receive the raw list index, not effectIndex. A change in distance
                // animates the switch between focused (0), first-level (1) and second-level
                // content.
                androidx.compose.animation.AnimatedContent(
                    targetState = distance,
                    label = "",
                ) { targetDistance ->
                    when (targetDistance) {
                        0 -> focusedContent(index)
                        1 -> unFocusContent1(index)
                        else -> unFocusContent2(index)
                    }
                }
            }
        }
    }
}
