/*
 * Draws a horizontal tab switcher whose indicator box is sized and moved from measurements stored
 * in shared state. Each tab gets its index, the shared itemPositions map and the shared itemHeight
 * state through TabItemContentAlt. The composable reads the selected tab's entry to set the
 * indicator's width and target x. The switcher's own root x is captured on layout and subtracted
 * from the tab's root x. The resulting offset animates when the selection changes. setItemHeight
 * is the small helper that stores a float into the shared Dp height.
 */
package com.cytario.design_system.tabbar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import kotlin.math.roundToInt

/**
 * Wraps the float directly as Dp with no density step, so callers pass a value already passed
 * through density.D1, as the coordinate callbacks do.
 */
fun setItemHeight(itemHeight: MutableState<Dp>, height: Float) {
    itemHeight.value = Dp(height)
}

/**
 * Segmented switcher over every constant of the selected tab's enum: each tab reports its x,
 * width and height, and an indicator slides behind the selected one.
 */
@Composable
fun <T> Bit24TabSwitcher(
    selectedTab: T,
    tabSize: Bit24TabSwitcherSize,
    onTabSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
) where T : Enum<T>, T : Bit24TabSwitcherBaseType {
    val density = LocalDensity.current
    // Every constant of the selected value's enum, in declaration order, rebuilt only when that
    // enum class changes; a null enumConstants gives an empty list and so an empty row.
    val tabs = remember(selectedTab.declaringJavaClass) { selectedTab.declaringJavaClass.enumConstants.orEmpty().toList() }
    // Keyed by tab index; each pair holds the tab's x in root coordinates and its width in pixels,
    // the width being turned into Dp for the indicator below.
    val itemPositions = remember { mutableStateMapOf<Int, Pair<Float, Int>>() }
    // A single height shared by all tabs, so whichever tab reports last sets the indicator's
    // height.
    val itemHeight = remember { mutableStateOf(0.dp) }
    // Tabs report x in root coordinates, so the row's own x is taken off to place the indicator.
    var rowX by remember { mutableFloatStateOf(0f) }
    val shape = RoundedCornerShape(currentProDimensions().switcherCornerRadius)
    // Null until the selected tab has reported a position, and also when indexOf returns -1
    // because the tab is not in tabs.
    val selected = itemPositions[tabs.indexOf(selectedTab)]
    // Stored x 140 with rowX 40 gives a target of 100; with no entry the fallback turns into rowX
    // - rowX, so the target is 0, the row's start.
    val indicatorX by animateFloatAsState(targetValue = (selected?.first ?: rowX) - rowX, label = "tabIndicator")

    Box(
        modifier = modifier
            .background(color = Bit24Theme.currentColorSystem().switcherBackground, shape = shape)
            .onGloballyPositioned { rowX = it.positionInRoot().x },
    ) {
        // No indicator is drawn until the selected tab's width is known.
        if (selected != null) {
            // Declared before the LazyRow, so it is drawn beneath the tab labels.
            Box(
                modifier = Modifier
                    .offset { IntOffset(indicatorX.roundToInt(), 0) }
                    .width(with(density) { selected.second.toDp() })
                    .height(itemHeight.value)
                    .background(color = Bit24Theme.currentColorSystem().switcherIndicatorColor, shape = shape),
            )
        }
        LazyRow {
            // The click lambda captures this item's tab, so a click calls onTabSelected with
            // exactly that constant.
            itemsIndexed(tabs) { index, tab ->
                TabItemContentAlt(density, index, tabSize, tab, itemPositions, itemHeight) { onTabSelected(tab) }(this)
            }
        }
    }
}
