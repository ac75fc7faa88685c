package com.cytario.club.presentation.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.cytario.club.presentation.core.ClubTab
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.proDimensions
import kotlinx.collections.immutable.PersistentList

/**
 * ScrollableTabRow is an experimental Material3 API, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClubScrollableTabRow(selectedTab : ClubTab, tabs : PersistentList<ClubTab>, onTabSelected : (ClubTab) -> Unit){
    // Providing a null ripple configuration turns off the press ripple for every tab inside this
    // row.
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        ScrollableTabRow(
            selectedTabIndex = selectedTab.position,
            containerColor = Bit24Theme.currentColorSystem.backgroundPrimary,
            contentColor = Bit24Theme.currentColorSystem.textPrimary,
            edgePadding = proDimensions.paddingLarge,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                    modifier = with(TabRowDefaults) {
                        // selectedTab.position indexes tabPositions, so it has to equal the tab's
                        // place in tabs or the indicator lands under the wrong tab.
                        Modifier.tabIndicatorOffset(tabPositions[selectedTab.position])
                    }
                )
            },
            divider = {},
            tabs = {
                tabs.forEach {
                    // Equality on ClubTab decides which tab is drawn as selected.
                    val isSelected = it == selectedTab
                    ClubCustomTab(
                        text = it.titleRes,
                        selected = isSelected,
                        onClick = { onTabSelected(it) },
                    )
                }
            },
        )
    }
}
