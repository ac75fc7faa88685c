package com.cytario.core.ui.component

import androidx.annotation.StringRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

/**
 * A customizable Tab Item composable for creating horizontal tab bars.
 * It displays a text label whose text and icon colors animate with the
 * selection state, and an optional animated line indicator.
 *
 * @param modifier Modifier for this composable.
 * @param textResId String resource ID for the tab's label.
 * @param selected Whether this tab is currently selected.
 * @param enabled Whether the tab is clickable and interactive.
 * @param showIndicator Whether the animated line indicator is drawn for the tab.
 * @param activeLineColor Color of the indicator line for the selected part.
 * @param inactiveLineColor Color of the indicator line for the rest.
 * @param activeTextColor Color of the text when the tab is selected.
 * @param inactiveTextColor Color of the text when the tab is not selected.
 * @param style [TextStyle] for the tab's text label.
 * @param onTabClicked Callback function invoked when the tab is clicked.
 *
 * Usage Example:
 * TabItem(
 * textResId = R.string.tab_flights,
 * selected = currentTab == 0,
 * onTabClicked = { currentTab = 0 }
 * )
 */
@Composable
fun TabItem(
    modifier: Modifier = Modifier,
    @StringRes textResId: Int,
    selected: Boolean,
    enabled: Boolean = true,
    showIndicator: Boolean = true,
    activeLineColor: Color = Bit24Theme.currentColorSystem.tabLineActive,
    inactiveLineColor: Color = Bit24Theme.currentColorSystem.tabLineInactive,
    activeTextColor: Color = Bit24Theme.currentColorSystem.tabTextActive,
    inactiveTextColor: Color = Bit24Theme.currentColorSystem.tabTextInactive,
    style: TextStyle = currentTypography.tabLabel,
    onTabClicked: () -> Unit
) {
    // The text and icon colors animate separately, but both are driven by the same selected flag.
    val textColor = animateColorAsState(
        targetValue = if (selected)
            activeTextColor
        else
            inactiveTextColor,
        label = "animatedTabItemTextColor"
    )

    val tabItemIconColor = animateColorAsState(
        targetValue = if (selected)
            Bit24Theme.currentColorSystem.tabIconActive
        else
            Bit24Theme.currentColorSystem.tabIconInactive,
        label = "animatedTabItemIconColor"
    )

    // The indicator progress runs from 0 when unselected to 1 when selected over 200 ms.
    // The draw block reads it as the selected fraction of the line.
    val animatedTabItemLineLength = animateFloatAsState(
        targetValue = if (selected) 1f else 0f,
        animationSpec = tween(200),
        label = "animatedTabItemLineLength"
    )

    // The progress state is read inside the draw block, so each animation frame redraws the line
    // without recomposing the tab. With showIndicator false, an empty Modifier is used and nothing
    // is drawn.
    val currentLineHeight = with(LocalDensity.current) { currentProDimensions.borderWidth.toPx() * 2 }
    val modifierWithLine = if (showIndicator) Modifier.drawWithContent {
        drawContent()
        // A bottom line in the inactive colour, with the selected fraction drawn over its middle
        // in the active colour.
        val lineHeight = currentLineHeight
        val progress = animatedTabItemLineLength.value
        val top = size.height - lineHeight
        drawRect(inactiveLineColor, topLeft = Offset(0f, top), size = Size(size.width, lineHeight))
        val activeWidth = size.width * progress
        drawRect(activeLineColor, topLeft = Offset((size.width - activeWidth) / 2, top), size = Size(activeWidth, lineHeight))
    }
    else Modifier

    // The line modifier is chained after the caller's modifier, so it draws within whatever size
    // and padding the caller sets. The background is transparent so the drawn line stays visible.
    Bit24ProClickableItem(
        modifier = modifier.then(modifierWithLine),
        backgroundColor = Color.Transparent,
        enabled = enabled,
        onClick = onTabClicked
    ) {
        Bit24ProText(
            text = textResId,
            style = style,
            color = textColor.value
        )
    }
}
