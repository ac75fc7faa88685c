/*
 * Draws a horizontally scrolling row of tab labels, with an optional line across the top and an
 * underline that grows under the selected tab. The selected id is kept in local int state keyed on
 * currentRoute. A tab click updates that state right away and then reports the id through
 * onTabSelected. Tabs are matched by their id, not by their position in bottomBarTabs. A label's
 * color is picked from the enabled flag first and the selection second.
 */
package com.cytario.core.ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.proDimensions
import com.cytario.core.ui.theme.typography

@Composable
fun BottomBarContent(
    firstContainerModifier: Modifier,
    bottomBarNeedLine: Boolean,
    lineWidth: Float,
    lineColor: Color,
    lineHorizontalPadding: Dp,
    rowScrollState: ScrollState,
    currentRoute: Int,
    bottomBarTabs: List<TabItem>,
    bottomBarColor: Color,
    onTabSelected: (Int) -> Unit
) {
    // Because the state is keyed on currentRoute, a new currentRoute from the caller replaces any
    // local selection. Otherwise the last clicked id survives recompositions. If no tab id equals
    // this value, no tab shows as selected.
    val selectedItem = remember(currentRoute) { mutableIntStateOf(currentRoute) }
    // Modifier order matters here. The top line is drawn before the horizontal padding, so it
    // spans the full width. The tabs are inset by lineHorizontalPadding, and the scroll applies
    // inside that inset.
    Row(
        modifier = firstContainerModifier
            .padding(bottom = proDimensions.bottomBarBottomPadding)
            .fillMaxWidth()
            .then(
                if (bottomBarNeedLine) {
                    // The line sits at y = 0, the top edge, and runs the whole width with a stroke
                    // of lineWidth pixels.
                    Modifier.drawBehind {
                        drawLine(
                            color = lineColor,
                            start = Offset(0f, 0f),
                            end = Offset(size.width, 0f),
                            strokeWidth = lineWidth
                        )
                    }
                } else {
                    // The empty Modifier leaves the chain unchanged when no top line is wanted.
                    Modifier
                }
            )
            .padding(horizontal = lineHorizontalPadding)
            .horizontalScroll(rowScrollState),
        horizontalArrangement = Arrangement.spacedBy(proDimensions.tabSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each tab gets its own animation state. Without a key, that state follows the tab's
        // position in the list.
        bottomBarTabs.forEach { item ->
            val isSelected = item.id == selectedItem.intValue
            // The value runs from 0 to 1 over 200 ms when the tab becomes selected, and back
            // toward 0 when it loses selection.
            val lineVisibility by animateFloatAsState(
                targetValue = if (isSelected) 1f else 0f,
                animationSpec = tween(durationMillis = 200),
                label = "bottomBar:selectedItemLineLength"
            )
            Box(
                modifier = Modifier
                    .drawBehind {
                        // Underline of the selected tab, its length follows the animation
                        if (isSelected) {
                            // No strokeWidth is passed, so the default hairline is drawn along the
                            // bottom edge. Drawing is gated on isSelected, so only the growth is
                            // visible. For example, at lineVisibility 0.5 a 100 px wide tab shows
                            // a 50 px underline.
                            drawLine(
                                color = bottomBarColor,
                                start = Offset(0f, size.height),
                                end = Offset(size.width * lineVisibility, size.height)
                            )
                        }
                    }
                    .clickable(
                        enabled = item.enabled,
                        onClick = {
                            selectedItem.intValue = item.id
                            onTabSelected(item.id)
                        }
                    )
            ) {
                Bit24ProText(
                    modifier = Modifier.padding(bottom = proDimensions.smallSpacing),
                    text = item.label,
                    style = typography.tabLabel,
                    color = when {
                        // The enabled check comes first, so a disabled tab that is also selected
                        // still gets the disabled color. A disabled tab also cannot be clicked.
                        !item.enabled -> Bit24Theme.currentColorSystem.disabledText
                        isSelected -> Bit24Theme.currentColorSystem.primaryText
                        else -> Bit24Theme.currentColorSystem.secondaryText
                    },
                )
            }
        }
    }
}
