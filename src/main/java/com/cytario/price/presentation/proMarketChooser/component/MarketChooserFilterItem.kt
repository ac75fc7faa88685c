package com.cytario.price.presentation.proMarketChooser.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.domain.model.market_sort.SortDirection
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.spot_trade.components.SortableItemContent

/**
 * Sort header that toggles between ascending and descending; any direction other than Ascending
 * switches to Ascending on click.
 */
@Composable
fun MarketChooserFilter(
    modifier: Modifier,
    kind: Int,
    direction: SortDirection,
    alignment: Alignment = Alignment.BottomStart,
    onSortDirectionChanged: (SortDirection) -> Unit
) {
    // Both flags are false for a direction that is neither Ascending nor Descending.
    val isAscending = remember(direction) { direction == SortDirection.Ascending }
    val isDescending = remember(direction) { direction == SortDirection.Descending }
    Box(modifier = modifier, contentAlignment = alignment) {
        // The same modifier is applied to both the Box and the clickable item, so size or padding
        // modifiers take effect twice.
        ClickableItem(
            modifier = modifier,
            shape = RoundedCornerShape(currentProDimensions().cornerRadius),
            onItemClick = {
                onSortDirectionChanged(
                    if (direction == SortDirection.Ascending) SortDirection.Descending else SortDirection.Ascending
                )
            }
        ) {
            SortableItemContent(
                kind,
                isAscending,
                direction,
                isDescending
            )
        }
    }
}
