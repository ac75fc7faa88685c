/*
 * Draws a centred row of dotCount circular page dots and colours the dot whose index equals
 * pagerState.currentPage. Each dot animates between inactiveColor and activeColor when the page
 * changes, because currentPage is read during composition.
 */
package com.cytario.core.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun Bit24ProHorizontalPagerIndicator(
    modifier: Modifier,
    dotCount: Int,
    pagerState: PagerState,
    activeColor: Color,
    inactiveColor: Color
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A dotCount of 0 draws nothing; if currentPage is not below dotCount, every dot stays
        // inactive.
        repeat(dotCount) { index ->
            val color by animateColorAsState(
                targetValue = if (pagerState.currentPage == index) activeColor
                else inactiveColor,
                label = ""
            )
            // Padding comes before clip, so it sits outside the circle; with indicatorSize 8 dp
            // and indicatorPadding 4 dp, each dot takes 16 dp but paints only 8 dp. Clipping
            // before background turns the rectangular fill into a circle.
            Box(
                modifier = Modifier
                    .padding(currentProDimensions.indicatorPadding)
                    .clip(CircleShape)
                    .background(color, RectangleShape)
                    .size(
                        currentProDimensions.indicatorSize
                    )
            )
        }
    }
}
