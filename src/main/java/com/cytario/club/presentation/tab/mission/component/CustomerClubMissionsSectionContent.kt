/*
 * Shows the mission categories as a horizontally scrollable tab row, then a full-width divider
 * beneath it. Each category becomes a MissionCategoryTabContent that is given the currently
 * selected category and the shared missionTabListener. The tab row and its indicator both find the
 * selected tab by looking up selectedCategory in categories, so the caller must pass a category
 * that equals one in the list.
 */
package com.cytario.club.presentation.tab.mission.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.club.presentation.tab.mission.MissionTabListener
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.club.domain.club.entities.MissionCategory

@Composable
    fun CustomerClubMissionsSection(
    modifier: Modifier = Modifier,
    categories: List<MissionCategory>,
    selectedCategory: MissionCategory,
    missionTabListener: MissionTabListener,
    ) {


    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // indexOf compares by equality and returns -1 when selectedCategory is not in categories,
        // which includes the case of an empty list.
        ScrollableTabRow(
            selectedTabIndex = categories.indexOf(selectedCategory),
            modifier = modifier,
            containerColor = Bit24Theme.currentColorSystem.cardBackground,
            contentColor = Bit24Theme.currentColorSystem.cardBackground,
            edgePadding = currentProDimensions.tabRowEdgePadding,
            indicator = { tabPositions ->
                val selectedIndex = categories.indexOf(selectedCategory)
                if (selectedIndex in tabPositions.indices) {
                    TabRowDefaults.SecondaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex])
                    )
                }
            },
            divider = { /* drawn separately below the tab row */ },
        ) {
            categories.forEach { category ->
                MissionCategoryTabContent(
                    selectedCategory = selectedCategory,
                    listener = missionTabListener,
                    category = category

                )
            }
        }
        // The tab row's own divider slot is left empty, so this is the only line under the tabs.
        Divider(modifier = Modifier.fillMaxWidth(), thickness = currentProDimensions.borderWidth, color = Bit24Theme.currentColorSystem.divider)
    }
}
