package com.cytario.core.presentation.pro

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme

/**
 * activeColor defaults to the current theme's primary color, so callers only have to supply
 * inactiveColor.
 */
@Composable
fun ProTabItem(
    modifier: Modifier = Modifier,
    titleRes: Int,
    activeColor: Long = Bit24Theme.currentColorSystem().primary,
    inactiveColor: Long,
    selected: Boolean,
    badgeCount: Int? = null,
    onSelected: () -> Unit,
) {

    // The line length animates between 0 (no line) and 1 (full line) over 200 ms whenever selected
    // changes. About 100 ms after a tab is selected, the value is roughly 0.5.
    val animatedTabItemLineLength by animateFloatAsState(
        targetValue = if (selected) 1f else 0f,
        animationSpec = tween(200),
        label = "animatedTabItemLineLength",
    )

    // Theme color and density are read here and handed to the item content
    val themeColor = Bit24Theme.currentColorSystem().surface
    // Density is passed along so the content can convert between dp and pixels when it sizes the
    // line.
    val density = LocalDensity.current

    ClickableItem(
        modifier = modifier,
        shape = RectangleShape,
        content = {
            ProClickableItemContent(
                titleRes = titleRes,
                activeColor = activeColor,
                inactiveColor = inactiveColor,
                selected = selected,
                badgeCount = badgeCount,
                animatedTabItemLineLength = animatedTabItemLineLength,
                themeColor = themeColor,
                density = density
            )
        },
        onSelected = onSelected
    )
}
