package app.customerclub.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.theme.Bit24Theme
import ir.myter.bit24.R

/**
 * Content of a pro clickable item: an icon with a pulsing circle drawn behind it.
 *
 * @param pulseDistance Largest pulse radius in dp.
 * @param variant       0 shows the transfer icon, any other value the plus icon.
 * @param enabled       When false the icon is shown without the pulse.
 */
class ProClickableItemContent(
    private val pulseDistance: Float,
    private val variant: Int,
    private val iconColor: Color,
    private val enabled: Boolean,
) {

    @Composable
    fun BoxScope.Content() {
        // The transition restarts whenever this composable leaves and re-enters composition, so
        // the pulse phase is not preserved.
        val infiniteTransition = rememberInfiniteTransition()
        val density = LocalDensity.current

        // Radius goes from 0 to pulseDistance converted to pixels in 500 ms and back in Reverse
        // mode, so one full pulse takes 1000 ms; with pulseDistance 20 on a density of 2 the peak
        // radius is 40 px.
        val distance1 = infiniteTransition.animateFloat(
            initialValue = with(density) { 0.dp.toPx() },
            targetValue = with(density) { pulseDistance.dp.toPx() },
            animationSpec = infiniteRepeatable(
                animation = tween(500, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse,
            )
        )
        // Half alpha keeps the icon drawn over the circle readable.
        val pulseColor = Bit24Theme.colors.pulse.copy(alpha = 0.5f)

        Canvas(
            modifier = Modifier,
            onDraw = remember(enabled, pulseColor, distance1) {
                // Mode 0 selects the circle branch, whose radius is the animated value itself.
                CanvasPulseDrawer(enabled, pulseColor, distance1, 0)
            }
        )

        // Drawn after the Canvas so the icon sits on top of the pulse.
        Bit24ProIcon(
            drawableResId = if (variant == 0) R.drawable.transfer else R.drawable.plus_icon,
            iconColor = iconColor
        )
    }
}
