/*
 * Adapts a collector of order lists so it can take nullable lists, passing each non-null list
 * downstream and dropping nulls.
 */
package com.cytario.spot_trade.presentation

import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem
import kotlinx.coroutines.flow.FlowCollector

internal class OpenOrdersObserverCollector(
    private val downstream: FlowCollector<List<SpotOpenOrderItem>>
) : FlowCollector<List<SpotOpenOrderItem>?> {
    override suspend fun emit(value: List<SpotOpenOrderItem>?) {
        value?.let { downstream.emit(it) }
    }
}
