/*
 * Draws the tickets tab strip as a right-to-left scrollable tab row, with one tab per entry in
 * tabs, an indicator under the selected tab and a full-width divider underneath. Clicks only
 * report the tapped tab. The selection comes from the caller, so it changes only when the caller
 * updates selectedTab.
 */
package com.cytario.ticket.presentation.main.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.TabRowItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.ticket.presentation.main.models.TicketsTab
import kotlinx.collections.immutable.PersistentList

@Composable
fun TicketsScrollableTabRow(
    modifier: Modifier = Modifier,
    selectedTab: TicketsTab,
    tabs: PersistentList<TicketsTab>,
    onTabClicked: (TicketsTab) -> Unit
) {
    // Forcing Rtl lays the tabs out starting from the right, whatever the surrounding layout
    // direction is, and applies to every child inside.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // selectedTab.index must be a valid position in tabs. The indicator looks it up in
            // tabPositions, which has one entry per tab, so an index out of range throws.
            ScrollableTabRow(
                selectedTabIndex = selectedTab.index,
                modifier = modifier,
                containerColor = Bit24Theme.currentColorSystem.background,
                contentColor = Bit24Theme.currentColorSystem.background,
                edgePadding = currentProDimensions.itemSpacing,
                indicator = { tabPositions ->
                    TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[selectedTab.index]))
                },
                divider = {},
            ) {
                // A tab is highlighted when it equals selectedTab, while the indicator uses
                // selectedTab.index. The list order and each tab's index must match for the two to
                // point at the same tab.
                tabs.forEach { tab ->
                    TabRowItem(
                        selected = tab == selectedTab,
                        text = stringResource(tab.titleResId),
                        onTabClicked = { onTabClicked(tab) },
                    )
                }
            }
            // The row's own divider is replaced by an empty lambda above, so this divider spans
            // the full column width beneath the tabs instead.
            HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = Bit24Theme.currentColorSystem.divider)
        }
    }
}
