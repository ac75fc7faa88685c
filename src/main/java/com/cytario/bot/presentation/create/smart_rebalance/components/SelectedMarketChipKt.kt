/*
 * Shows a market as a clickable chip on the chip background color, with ScreenContentLambda
 * drawing that market and a click reporting it back through onClick.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.pro.markets.domain.entity.MarketListItem

@Composable
fun SelectedMarketChip(
    modifier: Modifier,
    market: MarketListItem,
    onClick: (MarketListItem) -> Unit,
) {
    // Remembered on market and onClick so a new click lambda is made only when either of them
    // changes.
    Bit24ProClickableItem(
        modifier = modifier,
        backgroundColor = Bit24Theme.currentColorSystem.chipBackground,
        onClickAction = remember(market, onClick) { { onClick(market) } },
        content = { ScreenContentLambda(market) },
    )
}
