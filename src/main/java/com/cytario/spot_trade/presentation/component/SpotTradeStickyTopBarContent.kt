/*
 * Renders a small round dot in the top-start corner with a clickable item stacked over it, for use
 * as the content of a Balloon window. The window is handed to onDismiss once on first composition,
 * and a tap calls onBackClick.
 */
package com.cytario.spot_trade.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.skydoves.balloon.compose.BalloonWindow

class SpotTradeStickyTopBarContent(
    private val onDismiss: (BalloonWindow) -> Unit,
    private val onBackClick: () -> Unit,
) {


    @Composable
    operator fun invoke(
        window: BalloonWindow
    ) {

        // Keyed on Unit, so this runs once each time the content enters composition, not on
        // recomposition.
        LaunchedEffect(Unit) { onDismiss(window) }

        // Padding comes before size, so the dot is spacingXSmall wide and its box adds
        // verticalPadding on every side; for example, 8dp and 4dp give an 8dp dot in a 16dp box.
        // Clipping to 50 percent corners makes the square a circle, so the RectangleShape
        // background shows as a round bgErrorA dot.
        val itemModifier = Modifier
            .padding(currentProDimensions().verticalPadding)
            .clip(RoundedCornerShape(50))
            .size(size = currentProDimensions().spacingXSmall)
            .background(color = Bit24Theme.currentColorSystem().bgErrorA, RectangleShape)

        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart

        ) {
            // align(TopStart) repeats the Box's contentAlignment, so the dot stays at top-start
            // even if that default changes.
            Box(modifier = itemModifier.align(Alignment.TopStart))
            // This item is declared after the dot, so it is drawn above it. Its content is empty,
            // it has no long-click handler and its animation is off, and taps go to onBackClick.
            Bit24ProClickableItem(
                shape = RoundedCornerShape(50),
                isAnimated = false,
                onLongClick = null,
                onClick = onBackClick,
                content = {}
            )
        }
    }
}
