/*
 * Shows the club tabs in a horizontally scrolling Material 3 tab row that is always laid out right
 * to left, so the first tab in the list sits at the right edge. The caller owns the selection: a
 * tap only reports the tab through onTabSelected, and the highlighted tab and the indicator follow
 * whatever selectedTab is passed back in.
 */
package com.cytario.club.presentation.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.club.presentation.core.ClubTab
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.proDimensions
import kotlinx.collections.immutable.PersistentList

@Composable
internal fun ClubScrollableTabRow(
    selectedTab: ClubTab,
    tabs: PersistentList<ClubTab>,
    onTabSelected: (tab: ClubTab) -> Unit,
) {
    CompositionLocalProvider(value = LocalLayoutDirection provides LayoutDirection.Rtl) {
        ClubTabRowContent(
            selectedTab = selectedTab,
            tabs = tabs,
            onTabSelected = onTabSelected,
        )
    }
}

/**
 * Turns off ripples for the whole row and drops the default divider. Tabs are emitted in list
 * order, so each tab's position must equal its index in tabs; otherwise selectedTabIndex and the
 * indicator point at the wrong tab or past the end of tabPositions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ClubTabRowContent(selectedTab : ClubTab, tabs : PersistentList<ClubTab>, onTabSelected : (ClubTab) -> Unit){
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        ScrollableTabRow(
            selectedTabIndex = selectedTab.position,
            containerColor = Bit24Theme.currentColorSystem.backgroundPrimary,
            contentColor = Bit24Theme.currentColorSystem.textPrimary,
            edgePadding = proDimensions.paddingLarge,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                    modifier = with(TabRowDefaults) {
                        Modifier.tabIndicatorOffset(tabPositions[selectedTab.position])
                    }
                )
            },
            divider = {},
            tabs = {
                tabs.forEach {
                    val isSelected = it == selectedTab
                    ClubCustomTab(
                        highlighted = isSelected,
                        titleRes = it.titleRes,
                        onTabClicked = { onTabSelected(it) },
                    )
                }
            },
        )
    }
}
