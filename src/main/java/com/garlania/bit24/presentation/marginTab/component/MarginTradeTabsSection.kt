/*
 * Draws a horizontally scrollable row of margin tabs, one per MarginTab entry in declaration
 * order, highlighting the selected one and showing count badges on the Positions and Open Orders
 * tabs. A tap first reports the tab through onTabChanged and then launches scrollToTab on the
 * row's own scroll state. The row keeps no selection of its own, so it highlights the new tab only
 * after the caller passes it back in as selectedTab.
 */
package com.garlania.bit24.presentation.marginTab.component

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
import com.cytario.core.presentation.pro.ProTabItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.garlania.bit24.presentation.marginTab.model.MarginTab
import ir.myter.bit24.R
import kotlinx.coroutines.launch

@Composable
internal fun MarginTradeTabsSection(
    modifier: Modifier = Modifier,
    selectedTab: MarginTab,
    openOrdersCount: Int?,
    positionsCount: Int?,
    onTabChanged: (MarginTab) -> Unit
) {
    // This state is shared by the horizontalScroll modifier and scrollToTab, so scrolling it moves
    // this row.
    val scrollState = rememberScrollState()
    // animateScrollBy suspends, so the tap handler needs a scope; this one is cancelled when the
    // section leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(scrollState),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(currentProDimensions().tabsLeadingSpace))
        // index is the tab's position in entries, which is the value scrollToTab tests.
        MarginTab.entries.forEachIndexed { index, tab ->
            ProTabItem(
                modifier = Modifier.padding(horizontal = currentProDimensions().tabItemHorizontalPadding),
                titleRes =
                    when (tab) {
                        // An exhaustive when expression, so adding a MarginTab entry fails to
                        // compile until it gets a title here.
                        MarginTab.PositionsHistory -> R.string.positions_history
                        MarginTab.OrdersHistory -> R.string.order_history
                        MarginTab.Positions -> R.string.positions
                        MarginTab.OpenOrders -> R.string.open_orders
                    },
                inactiveColor = Bit24Theme.currentColorSystem().textSecondary,
                selected = selectedTab == tab,
                badgeCount =
                    when (tab) {
                        // A null count is passed through unchanged, and the other tabs always get
                        // null.
                        MarginTab.Positions -> positionsCount
                        MarginTab.OpenOrders -> openOrdersCount
                        else -> null
                    },
                onSelected = {
                    onTabChanged(tab)
                    coroutineScope.launch {
                        // Only index 0 animates: with maxValue 300 and value 120 the row moves by
                        // 180 to its end, while other indices leave it where it is.
                        scrollToTab(index, scrollState)
                    }
                }
            )
        }
    }
}
