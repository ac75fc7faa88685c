/*
 * Draws the indicator for a tab row: a rounded pill that slides to the selected tab, with an
 * optional small dot at its top-end corner. The tab index drives a transition that animates the
 * pill's left edge, while its width is read directly from the selected tab's position.
 */
package com.cytario.club.presentation.component

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.animation.core.animateDp
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

/**
 * pagerState is used as an index into tabPositions, both here and inside the animation, so it must
 * be a valid tab index or the lookup throws.
 */
@Composable
fun CustomIndicator(
    tabPositions: List<TabPosition>,
    pagerState: Int,
    hasBorder: Boolean,
) {
    val transition = updateTransition(pagerState, label = "")

    // Each time the index changes, the left edge animates from the old tab's left to the new one's
    // over 250 ms with ease-out. For example, going from a tab at 0.dp to one at 200.dp, the
    // offset slides across 200.dp.
    val indicatorStart by transition.animateDp(
        transitionSpec = {
            tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing
            )
        }
    ) {
        tabPositions[it].left
    }

    // Width is not animated, so it switches to the new tab's width at once while the position is
    // still sliding.
    val width = tabPositions[pagerState].width

    // Vertical padding makes the pill shorter than the tab. Clipping comes before background, so
    // the fill takes the rounded shape.
    Box(
        modifier = Modifier
            .zIndex(1f)
            .offset(x = indicatorStart)
            .wrapContentSize(Alignment.BottomStart)
            .width(width)
            .fillMaxHeight()
            .padding(vertical = currentProDimensions.spacingMedium)
            .clip(RoundedCornerShape(currentProDimensions.spacingXXLarge))
            .background(Bit24Theme.currentColorSystem.bgBackground)
    ) {
        // The dot is itemSpacing wide, pulled left by itemSpacing from the top-end corner. It has
        // a ring in the background color, and the padding by borderWidth keeps the error-colored
        // fill inside that ring.
        if (hasBorder)
            Box(
                modifier = Modifier
                    .zIndex(10f)
                    .offset(x = (-currentProDimensions.itemSpacing))
                    .align(Alignment.TopEnd)
                    .size(currentProDimensions.itemSpacing)
                    .clip(RoundedCornerShape(50))
                    .border(
                        currentProDimensions.borderWidth,
                        Bit24Theme.currentColorSystem.bgBackground,
                        RoundedCornerShape(50)
                    )
                    .padding(currentProDimensions.borderWidth)
                    .background(color = Bit24Theme.currentColorSystem.bgErrorA)
            )
    }
}
