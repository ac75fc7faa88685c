/*
 * Builds a tab row with one tab per CreateAndRankingTabType entry and reports taps as an index
 * through onTabSelected. The caller holds the selection and passes it back as selectedTab.
 */
package com.cytario.bot.presentation.component.ranking

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.bot.presentation.component.models.CreateAndRankingTabType
import com.cytario.core.ui.component.TabItem
import com.cytario.core.ui.component.TabRow
import com.cytario.core.ui.theme.Bit24Theme

@Composable
fun CreateAndRankingTab(
    selectedTab: CreateAndRankingTabType,
    onTabSelected: (index: Int) -> Unit,
) {
    val modifier = Modifier.padding(
        top = Bit24Theme.dimensions.tabTopPadding,
    )
    // Rebuilt on each recomposition in enum declaration order, with every tab enabled;
    // stringResource needs composition, so this cannot move out of the composable.
    val items = CreateAndRankingTabType.entries.map {
        TabItem(
            text = stringResource(id = it.titleRes),
            index = it.index,
            enabled = true
        )
    }
    // remember keyed on onTabSelected builds a new lambda whenever the callback changes, so the
    // latest callback is always called.
    val onSelect: (Int) -> Unit = remember(onTabSelected) { { index -> onTabSelected(index) } }
    // Highlighting uses selectedTab.index, so it depends on those index values matching the ones
    // stored in items.
    TabRow(
        modifier = modifier,
        items = items,
        selectedIndex = selectedTab.index,
        onSelect = onSelect
    )
}
