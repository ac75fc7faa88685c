/*
 * Draws one full-width, fixed-height filter cell that shows PrizeFilterContent for the given
 * index, centred. Its background animates between a tonal brand colour when selected and a raised
 * colour otherwise. The caller owns the selection. A click is only reported through onClick, and
 * the colour changes only when the caller passes a new selected value.
 */
package com.cytario.security.presentation.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.club.presentation.tab.award.component.PrizeFilterContent
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun FilterItem(
    modifier: Modifier = Modifier,
    index: Int,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // When selected flips, the colour moves smoothly to the new target instead of jumping. The
    // label only names the animation for tooling.
    val animatedColor by animateColorAsState(
        targetValue = if (selected) Bit24Theme.currentColorSystem.bgBrandPrimaryTonal else Bit24Theme.currentColorSystem.bgRaised,
        label = "filterItem:AnimatedBackgroundColor"
    )
    // The caller's modifier is applied first. The full width and the spacerHeight height are added
    // after it.
    ClickableItem(
        modifier = modifier
            .fillMaxWidth(1f)
            .height(
                currentProDimensions.spacerHeight
            ),
        onClick = onClick,
        shape = RectangleShape,
        backgroundColor = animatedColor,
        contentAlignment = Alignment.Center,
    ) {
        // The index is passed on unchanged, and PrizeFilterContent decides what it shows.
        PrizeFilterContent(
            index = index
        )
    }
}
