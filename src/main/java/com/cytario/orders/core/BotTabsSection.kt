/*
 * Shows a horizontally scrolling row with two tabs, orders history and open orders. It can also
 * draw a thin line under the row. The caller owns which tab is selected: each tap is passed to
 * onTabChanged, and the row only keeps its own scroll position. badgeCount is shown only on the
 * open orders tab. Tapping the first tab also animates the row to its far end.
 */
package com.cytario.orders.core

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.cytario.core.presentation.pro.ProTabItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.bot.domain.entity.botHistory.BotTabType

import ir.myter.bit24.R

import kotlinx.coroutines.launch

/**
 * The order here sets the tab order on screen. The tap handler treats index 0, which is
 * OrdersHistory, as the tab that scrolls the row to its end.
 */
private val botTabTypes = listOf(BotTabType.OrdersHistory, BotTabType.OpenOrders)

@Composable
fun BotTabsSection(
    modifier: Modifier = Modifier,
    selectedTab: BotTabType,
    showStroke: Boolean = false,
    badgeCount: Int?,
    onTabChanged: (BotTabType) -> Unit

) {

    // A plain scroll state. It is shared by horizontalScroll below and by the tap handler that
    // animates the row.
    val lazyListState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // Read once during composition and captured by the draw lambda, so the line uses the theme
    // color current at that time.
    val color = Bit24Theme.currentColorSystem().bgNeutralC
    val density = LocalDensity.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (showStroke) Modifier.drawWithCache {
                    // Stroke along the bottom edge of the tab row
                    val strokeWidth = with(density) { 1.dp.toPx() }
                    // drawWithCache converts 1.dp to pixels only when the size or captured values
                    // change. onDrawBehind then paints the line at y = size.height, under the
                    // tabs.
                    onDrawBehind {
                        drawLine(
                            color = color,
                            start = Offset(0f, size.height),
                            end = Offset(size.width, size.height),
                            strokeWidth = strokeWidth
                        )
                    }
                }
                else Modifier
            )
            .horizontalScroll(lazyListState),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leading gap before the first tab.
        Spacer(modifier = Modifier.width(currentProDimensions().iconSpacing))
        botTabTypes.forEachIndexed { index, tabData ->
            val title = when (tabData) {
                // Used as an expression, so this must cover every BotTabType. Adding a type means
                // adding a title here.
                BotTabType.OpenOrders -> R.string.openOrders
                BotTabType.OrdersHistory -> R.string.ordersHistory
            }

            ProTabItem(
                modifier = Modifier
                    .padding(horizontal = currentProDimensions().textSpacing),
                titleRes = title,
                inactiveColor = Bit24Theme.currentColorSystem().textSecondary,
                selected = selectedTab == tabData,
                onSelected = {
                    onTabChanged(tabData)
                    coroutineScope.launch {
                        // Selecting the first tab scrolls the row to its end
                        if (index == 0) {
                            // Distance still left to scroll. For example, maxValue 300 and value
                            // 120 gives 180, which brings the row to its end. The value is 0 when
                            // the row is already there or does not overflow. onTabChanged has
                            // already run before this coroutine starts.
                            val delta = (lazyListState.maxValue - lazyListState.value).toFloat()
                            lazyListState.animateScrollBy(delta)
                        }
                    }
                },
                badgeCount = badgeCount?.takeIf { tabData == BotTabType.OpenOrders }
            )
        }
    }
}
