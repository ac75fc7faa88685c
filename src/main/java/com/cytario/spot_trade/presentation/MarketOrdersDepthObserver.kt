/*
 * Rebuilds the view model's sellOrders list in place on each depth update. It clears the list
 * first, then adds the orders built with priceScale, then the placeholder rows.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.runtime.toMutableStateList
import com.cytario.pro.markets.domain.entity.MarketOrder
import com.cytario.spot_trade.core.buildDepthOrders
import com.cytario.spot_trade.core.placeholderOrders

internal class MarketOrdersDepthObserver(private val viewModel: SpotTradeViewModel) {

    suspend operator fun invoke(entity: List<MarketOrder>) {
        with(viewModel.currentModel.sellOrders) {
            clear()
            addAll(entity.toMutableStateList().buildDepthOrders(viewModel.priceScale))
            addAll(placeholderOrders)
            take(10)
        }
    }

}
