package com.cytario.spot_trade.components

import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.spot_trade.core.ProCoinInfoTab

/**
 * Thin wrapper that only fixes the layout direction; selection state and click handling stay with
 * the caller.
 */
@Composable
fun CoinInfoTabRow(
    modifier: Modifier,
    selectedTab: ProCoinInfoTab,
    tabs: List<ProCoinInfoTab>,
    onTabClicked: (ProCoinInfoTab) -> Unit,
) {
    // The row is always laid out right-to-left whatever the device locale, so tab order and the
    // start side are mirrored inside this provider.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // Restored from CoinInfoTabRowLambda (compiled output): the tab row over the tabs, the one
        // whose index is the selected tab's highlighted; a click hands that tab to the caller.
        ScrollableTabRow(
            selectedTabIndex = selectedTab.index,
            modifier = modifier,
            containerColor = Bit24Theme.colors.tabRowColor,
            contentColor = Bit24Theme.colors.tabRowColor,
            edgePadding = Bit24Theme.dimens.tabRowEdgePadding,
        ) {
            tabs.forEach { tab ->
                Tab(selected = tab == selectedTab, onClick = { onTabClicked(tab) }, text = { Bit24ProText(text = tab.titleRes) })
            }
        }
    }
}
