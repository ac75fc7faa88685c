/*
 * Draws an animated underline indicator for a Material 3 tab row. It slides the line to the
 * selected tab's left edge and resizes it to that tab's width.
 */
package com.cytario.core.ui.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun ScrollableTabRowCustomIndicator(
    tabPositions: List<TabPosition>,
    selectedTab: Int
) {
    // The transition is keyed on selectedTab. When selectedTab changes, the start moves linearly
    // over 250 ms to the new tab's left edge. selectedTab must be a valid index into tabPositions,
    // both here and in the width lookup below.
    val transition = updateTransition(selectedTab, label = "Tab Transition")
    val indicatorStart by transition.animateDp(
        transitionSpec = {
            tween(easing = LinearEasing, durationMillis = 250)
        }
    ) {
        tabPositions[it].left
    }

    // Width uses its own default animation spec, so the width and the start may settle at
    // different times.
    val indicatorWidth by animateDpAsState(
        targetValue = tabPositions[selectedTab].width,
        label = "Tab Width"
    )
    // zIndex 1 draws the line above siblings. The x offset follows the animated start, the
    // thickness comes from verticalPadding, and the colour comes from outlineBrand.
    HorizontalDivider(
        modifier = Modifier
            .zIndex(1f)
            .offset(x = indicatorStart, y = currentProDimensions().topSpacing)
            .wrapContentSize(Alignment.BottomStart)
            .width(indicatorWidth)
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions().cornerRadius, vertical = currentProDimensions().spacingMedium),
        thickness = currentProDimensions().verticalPadding,
        color = Bit24Theme.currentColorSystem().outlineBrand,
    )
}
