package com.cytario.club.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.club.presentation.core.ClubTab
import kotlinx.collections.immutable.PersistentList

/**
 * Forces right-to-left layout for the tab row regardless of the app's direction, so tab order and
 * scrolling start from the right.
 */
@Composable
internal fun ClubScrollableTabRow(
    selectedTab: ClubTab,
    tabs: PersistentList<ClubTab>,
    onTabClicked: (tab: ClubTab) -> Unit,
) {
    // Only the tab row content sees the Rtl direction; the surrounding layout keeps its own.
    CompositionLocalProvider(value = LocalLayoutDirection provides LayoutDirection.Rtl) {
        ClubTabRowContent(
            selectedTab = selectedTab,
            tabs = tabs,
            onTabClicked = onTabClicked,
        )
    }
}
