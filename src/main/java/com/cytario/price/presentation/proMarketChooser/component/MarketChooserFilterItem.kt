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
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.ui.platform.testTag
import com.cytario.core.ui.component.Bit24ProText

/**
 * Sort header that toggles between ascending and descending; any direction other than Ascending
 * switches to Ascending on click.
 */
@Composable
fun MarketChooserFilter(
    modifier: Modifier,
    kind: Int,
    direction: SortDirection?,
    alignment: Alignment = Alignment.BottomStart,
    onSortDirectionChanged: (SortDirection) -> Unit
) {
    // Both flags are false for a direction that is neither Ascending nor Descending.
    val isAscending = remember(direction) { direction == SortDirection.Ascending }
    val isDescending = remember(direction) { direction == SortDirection.Descending }
    Box(modifier = modifier, contentAlignment = alignment) {
        // The caller's modifier is applied to the Box only, so size or padding
        // modifiers take effect once.
        ClickableItem(
            modifier = Modifier,
            shape = RoundedCornerShape(currentProDimensions().cornerRadius),
            onClick = {
                onSortDirectionChanged(
                    if (direction == SortDirection.Ascending) SortDirection.Descending else SortDirection.Ascending
                )
            }
        ) {
            // The header's title (kind, a string resource) and the arrow of its direction, none
            // while the list is not sorted by it (its compiled content is lost).
            Row(modifier = Modifier.testTag("sort_$kind"), verticalAlignment = Alignment.CenterVertically) {
                Bit24ProText(text = kind)
                if (isAscending) Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
                if (isDescending) Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
            }
        }
    }
}
