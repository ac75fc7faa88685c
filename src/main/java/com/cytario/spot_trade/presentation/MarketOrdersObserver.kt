/*
 * Rebuilds the view model's buyOrders list in place on each update. It clears the list first so
 * stale rows never linger, then adds the orders built at priceScale, then the placeholder rows.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.runtime.toMutableStateList
import com.cytario.pro.markets.domain.entity.MarketOrder
import com.cytario.spot_trade.core.buildDepthOrders
import com.cytario.spot_trade.core.placeholderOrders

internal class MarketOrdersObserver(private val viewModel: SpotTradeViewModel) {

    suspend operator fun invoke(entity: List<MarketOrder>) {
        with(viewModel.currentModel.buyOrders) {
            clear()
            addAll(entity.toMutableStateList().buildDepthOrders(viewModel.priceScale))
            addAll(placeholderOrders)
        }
    }

}
