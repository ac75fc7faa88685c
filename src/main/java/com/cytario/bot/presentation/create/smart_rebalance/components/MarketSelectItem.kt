/*
 * Wraps a market row in a rectangular clickable container. The same onClick goes to both the
 * container and the inner content, and the caller's modifier is applied to the inner content
 * rather than to the clickable wrapper.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.ClickableItem
import com.cytario.pro.markets.domain.entity.MarketListItem

@Composable
fun MarketSelectItem(
    modifier: Modifier = Modifier,
    item: MarketListItem,
    checked: Boolean,
    showSymbol: Boolean,
    onClick: () -> Unit
) {
    ClickableItem(
        onClick = onClick,
        shape = RectangleShape,
        content = {
            MarketItemContent(
                modifier = modifier,
                item = item,
                checked = checked,
                showSymbol = showSymbol,
                onClick = onClick
            )
        }
    )
}
