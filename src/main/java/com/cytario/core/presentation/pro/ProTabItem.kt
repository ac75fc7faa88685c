/*
 * Draws a clickable tab whose title switches to the active color when selected, with an underline
 * that grows out from the center as the selection animates. ProTabItem holds the animation state
 * and reads the theme surface color and the density. It passes these as plain values to
 * ProTabItemContent, which paints the background, the underline, the title and an optional badge.
 */
package com.cytario.core.presentation.pro

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import com.cytario.core.ui.component.ClickableItem
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

@Composable
fun ProTabItem(
    modifier: Modifier = Modifier,
    titleRes: Int,
    activeColor: Color = Bit24Theme.currentColorSystem().primary,
    inactiveColor: Color,
    selected: Boolean,
    badgeCount: Int? = null,
    onSelected: () -> Unit,
) {

    // Moves between 0 and 1 over 200 ms whenever selected flips. Deselecting therefore shrinks the
    // underline back to the center instead of removing it at once.
    val animatedTabItemLineLength by animateFloatAsState(
        targetValue = if (selected) 1f else 0f,
        animationSpec = tween(200),
        label = "animatedTabItemLineLength",
    )

    // Theme color and density are read here and handed to the item content
    val themeColor = Bit24Theme.currentColorSystem().surface
    // Used in the content to turn the 2.dp stroke width into pixels.
    val density = LocalDensity.current

    // The rectangular shape keeps the click area and its indication square. A tap calls onSelected
    // directly, so the caller decides which tab is selected.
    ClickableItem(
        modifier = modifier,
        shape = RectangleShape,
        onClick = onSelected,
        content = {
            ProTabItemContent(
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
    )
}

/**
 * The tab's title (and badge) in the active or inactive color, over a line under the tab whose
 * length follows [animatedTabItemLineLength] (0 no line, 1 the full width).
 */
@Composable
private fun ProTabItemContent(
    titleRes: Int,
    activeColor: Color,
    inactiveColor: Color,
    selected: Boolean,
    badgeCount: Int?,
    animatedTabItemLineLength: Float,
    themeColor: Color,
    density: Density,
) {
    // The stroke width in pixels, for example 6 px at density 3.
    val lineWidth = with(density) { 2.dp.toPx() }
    // Both draw modifiers come before padding, so the background and underline cover the full
    // padded tab, not just the text area.
    Row(
        modifier = Modifier
            .background(themeColor)
            .drawBehind {
                // Centers the line. With a width of 300 px and a fraction of 0.5, the length is
                // 150 and the line runs from x 75 to x 225. Setting y to height minus half the
                // stroke keeps the whole stroke inside the bottom edge.
                val length = size.width * animatedTabItemLineLength
                drawLine(
                    color = activeColor,
                    start = Offset((size.width - length) / 2, size.height - lineWidth / 2),
                    end = Offset((size.width + length) / 2, size.height - lineWidth / 2),
                    strokeWidth = lineWidth,
                )
            }
            .padding(vertical = currentProDimensions.itemSpacing, horizontal = currentProDimensions.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        stringResourceText(
            textResId = titleRes,
            textStyle = currentTypography.subtitle3,
            color = if (selected) activeColor else inactiveColor,
        )
        // A null, zero or negative count hides the badge.
        if (badgeCount != null && badgeCount > 0) {
            plainText(
                text = badgeCount.toString(),
                style = currentTypography.caption2,
                color = if (selected) activeColor else inactiveColor,
            )
        }
    }
}
