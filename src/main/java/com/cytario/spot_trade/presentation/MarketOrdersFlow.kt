/*
 * Exposes an upstream order-list flow through MarketOrdersCollector, and each collect call starts
 * a separate upstream collection.
 */
package com.cytario.spot_trade.presentation

import com.cytario.pro.markets.domain.entity.MarketOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MarketOrdersFlow(private val upstream: Flow<List<MarketOrder>>) : Flow<List<MarketOrder>> {
    override suspend fun collect(collector: FlowCollector<List<MarketOrder>>) {
        upstream.collect(MarketOrdersCollector(collector))
    }
}
