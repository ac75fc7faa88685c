/*
 * Wraps an order-list flow so that collecting it runs the source through
 * OpenOrdersObserverCollector, which hands each list on to the given collector.
 */
package com.cytario.spot_trade.presentation

import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OpenOrdersObserverFlow(
    private val source: Flow<List<SpotOpenOrderItem>>
) : Flow<List<SpotOpenOrderItem>> {
    override suspend fun collect(collector: FlowCollector<List<SpotOpenOrderItem>>) {
        source.collect(OpenOrdersObserverCollector(collector))
    }
}
