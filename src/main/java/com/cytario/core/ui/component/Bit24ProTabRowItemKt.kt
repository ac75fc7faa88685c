package com.cytario.core.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

/**
 * A Tab Row Item composable.
 * It displays a label and an icon, with the text color changing
 * based on selection state. The icon carries an optional badge dot.
 *
 * @param modifier Modifier for this composable.
 * @param selected Whether this tab is currently selected.
 * @param showBadge Whether to show a notification badge on the icon.
 * @param text The string label for the tab.
 * @param iconRes The drawable resource ID for the tab's icon.
 * @param onTabClicked Callback function invoked when the tab is clicked.
 *
 * Usage Example:
 * TabRowItem(
 * selected = selectedTabIndex == 0,
 * text = "Home",
 * iconRes = R.drawable.ic_home,
 * onTabClicked = { selectedTabIndex = 0 }
 * )
 */
@Composable
fun TabRowItem(
    modifier: Modifier = Modifier,
    selected: Boolean,
    showBadge: Boolean = true,
    text: String? = null,
    @DrawableRes iconRes: Int? = null,
    onTabClicked: () -> Unit
) {
    // Unlike TabItem, the colors come only from the theme and there is no indicator line. The
    // animation label has to stay a stable string for animation tooling to track it.
    val color = animateColorAsState(
        targetValue = if (selected)
            Bit24Theme.currentColorSystem.tabTextActive
        else
            Bit24Theme.currentColorSystem.tabTextInactive,
        label = "ticketsTab:AnimatedTextColor"
    )
    // The rectangular shape keeps the click ripple square so adjoining row items stay flush.
    Bit24ProClickableItem(
        modifier = modifier,
        onClick = onTabClicked,
        shape = RectangleShape
    ) {
        // text and iconRes may both be null. showBadge defaults to true, so callers that do not
        // want a badge must pass false.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingXSmall)
        ) {
            iconRes?.let {
                Box {
                    Bit24ProIcon(
                        modifier = Modifier.size(currentProDimensions.iconSize),
                        iconResId = it,
                        tint = color.value
                    )
                    if (showBadge) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .size(currentProDimensions.dotSize)
                                .background(Bit24Theme.currentColorSystem.badgeDot, CircleShape)
                        )
                    }
                }
            }
            text?.let { Bit24ProText(text = it, color = color.value) }
        }
    }
}
