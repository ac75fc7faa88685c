/*
 * Draws one lazy list row for an open spot order as an order card on the theme's item background.
 * The card's action button sends a cancel request for that order to the view model, and row clicks
 * do nothing.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.orders.core.OrderItemCard
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeTab

/** Renders one open order row of the spot trade list. */
class OpenOrderItemContent(
    private val items: List<*>,
    private val viewModel: SpotTradeViewModel,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The list is untyped, so an out-of-range index or an element of another type throws here.
        val item = items.get(index = index) as SpotOpenOrderItem
        // The cancel lambda is remembered per view model and item, so recomposition reuses it
        // until either changes.
        OrderItemCard(
            modifier = Modifier
                .background(
                    color = Bit24Theme.colors.itemBackground,
                    shape = RectangleShape,
                ),
            order = item,
            tabType = SpotTradeTab.OpenOrders,
            onActionClicked = remember(viewModel, item) { { viewModel.onAction(SpotTradeUiAction.OnCancelOrderClicked(item)) } },
            onOrderClicked = {},
        )
    }

}
