/*
 * Shows the market info tab row by reading the current theme's tab row color and the ambient
 * density. It passes them, with the tabs, the nullable trade type data and the click callback, to
 * MarketInfoTabRowScreenContentLambda inside a right-to-left layout scope.
 */
package com.cytario.spot_trade.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.spot_trade.core.TradeTypeData

/**
 * data may be null and is passed on unchanged as tradeTypeData, with no null check here.
 */
@Composable
fun MarketInfoTabRow(
    modifier: Modifier,
    data: TradeTypeData?,
    tabs: List<MarketDynTradeOption>,
    onTabClicked: (MarketDynTradeOption) -> Unit,
) {
    val colorSystem = Bit24Theme.currentColorSystem

    // Density is read outside the provider, but the provider overrides only layout direction, so
    // this is the same value the content would see inside it.
    val density = LocalDensity.current

    // The tab row content is always laid out right-to-left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        MarketInfoTabRowScreenContentLambda(
            modifier = modifier,
            tabRowColor = colorSystem.tabRowColor,
            density = density,
            tabs = tabs,
            tradeTypeData = data,
            onTabClicked = onTabClicked,
        )
    }
}
