/*
 * Draws one market row that can be tapped only when its coin is tradable, and passes the order
 * type through to the row content.
 */
package com.cytario.trade.presentation.lite.component.list_item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.ui.component.ClickableItem
import com.cytario.services.lite.otc.domain.entity.OTCOrderType

@Composable
fun MarketListItem(
    modifier: Modifier = Modifier,
    item: BaseCoin,
    orderType: OTCOrderType,
    onClick: () -> Unit,
) {
    // Only a flag equal to `true` enables the row; any other value disables it. The result is
    // remembered per flag value, so it is recomputed only when that flag changes.
    val enabled = remember(item.isTradable) { item.isTradable == true }
    // The same `enabled` value controls both click handling and how the row content looks, so they
    // cannot disagree.
    ClickableItem(
        modifier = modifier,
        shape = RectangleShape,
        borderColor = Color.Transparent,
        enabled = enabled,
        onClick = onClick,
        content = {
            MarketItemRowContent(
                coin = item,
                enabled = enabled,
                orderType = orderType,
            )
        },
    )
}
