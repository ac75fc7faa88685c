/*
 * Draws a custom slider track on a Canvas whose height is the height property in dp. Theme colours
 * are read during composition. A SliderDrawLambda built from them and the constructor values is
 * remembered and handed to Canvas as its draw block.
 */
package app.compose.wrappers

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.theme.Bit24Theme
import kotlin.ranges.ClosedFloatingPointRange

@OptIn(ExperimentalMaterial3Api::class)
class SliderCanvasContent(val height: Float,
                          val value: Float,
                          val valueRange: ClosedFloatingPointRange<Float>,
                          val tickValues: List<Float>) {

    @Composable
    operator fun invoke(state: SliderState) {
        val progressColor = Bit24Theme.colors.sliderProgress
        val trackColor = Bit24Theme.colors.sliderTrack
        val tickColor = Bit24Theme.colors.sliderTick
        // Height and tick values are remember keys as well
        val onDraw = remember(value, valueRange, trackColor, progressColor, tickColor, height, tickValues) {
            // The track colour becomes activeColor, which SliderDrawLambda paints across the full
            // width, and the progress colour becomes inactiveColor, painted over the filled part.
            // Height doubles as the dp stroke width, so the line fills the canvas height.
            SliderDrawLambda(
                value = value,
                valueRange = valueRange,
                activeColor = trackColor,
                strokeWidth = height,
                inactiveColor = progressColor,
                tickValues = tickValues,
                tickColor = tickColor
            )
        }
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(height.dp),
            onDraw = onDraw
        )
    }
}
