/*
 * Shows an image that the user can pinch to scale between half and three times its size, inside a
 * vertically scrollable area. The outer padded box's gesture detector writes a remembered scale
 * state, and the image's graphics layer reads it, so each pinch redraws the image at the new
 * factor.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import com.cytario.core.ui.theme.Bit24Theme

@Composable
fun ZoomableImage(
    model: Any?,
    modifier: Modifier
) {

    // Pinch factor, multiplied per gesture event and kept within the drawn range so pinching
    // back in takes effect at once.
    val scale = remember { mutableFloatStateOf(1f) }

    Box(
        modifier = Modifier.pointerInput(Unit) {
            // Pan, centroid and rotation are ignored; only zoom matters, so a scale of 2.5 and a
            // zoom of 1.4 give 3.5, stored as 3.
            detectTransformGestures { _, _, zoom, _ ->
                scale.floatValue = (scale.floatValue * zoom).coerceIn(0.5f, 3f)
            }
        }.padding(horizontal = Bit24Theme.currentProDimensions.horizontalPadding),
    ) {
        // Scaling in the graphics layer changes only how the image is drawn, not its measured
        // size.
        Bit24ProAsyncImage(
            model = model,
            modifier = modifier
                .verticalScroll(
                    rememberScrollState()
                )
                .align(Alignment.Center)
                .graphicsLayer(
                    scaleX = scale.floatValue.coerceIn(0.5f, 3f),
                    scaleY = scale.floatValue.coerceIn(0.5f, 3f)
                )
        )
    }
}
