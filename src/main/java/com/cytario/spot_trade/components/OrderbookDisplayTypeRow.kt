/*
 * Lays out a full-width row with one selectable item per order-book display type, in the fixed
 * order set by displayTypes. An item counts as selected when its type equals selectedType. No
 * selection state is held here: onSelected is passed to every item, and the caller must update
 * selectedType for the highlight to move.
 */
package com.cytario.spot_trade.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.theme.currentProDimensions

/**
 * The order of this list sets the order of the items in the row, which Compose mirrors under a
 * right-to-left layout direction.
 */
private val displayTypes = listOf(
    SpotOrderBookDisplayType.SellOrders,
    SpotOrderBookDisplayType.BuyOrders,
    SpotOrderBookDisplayType.BuyAndSellOrders
)

@Composable
fun OrderbookDisplayTypeRow(
    modifier: Modifier,
    selectedType: SpotOrderBookDisplayType,
    onSelected: (type: SpotOrderBookDisplayType) -> Unit,
) {

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Bottom
    ) {
        for (type in displayTypes) {
            OrderBookDisplayTypeItem(
                modifier = Modifier.padding(horizontal = currentProDimensions.paddingSmall),
                selected = type == selectedType,
                type = type,
                onSelected = onSelected
            )
        }
    }

}
