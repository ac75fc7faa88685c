package com.cytario.spot_trade.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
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
        CoinInfoTabRowLambda(selectedTab, modifier, tabs, onTabClicked)
    }
}
