/*
 * Shows one order-book display type as a clickable item whose content is drawn by
 * InfinityGridComposable in the given selection state.
 */
package com.cytario.spot_trade.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cytario.bot.presentation.create.infinity_grid.InfinityGridComposable
import com.cytario.core.ui.component.ClickableItem

@Composable
fun OrderBookDisplayTypeItem(
    modifier: Modifier,
    type: SpotOrderBookDisplayType,
    selected: Boolean,
    onClick: (SpotOrderBookDisplayType) -> Unit,
) {
    // The whole item area is clickable and reports its own type, leaving the selection change to
    // the caller.
    ClickableItem(modifier, onEntireItemClick = { onClick(type) }) {
        InfinityGridComposable(selected = selected, item = type)
    }
}
