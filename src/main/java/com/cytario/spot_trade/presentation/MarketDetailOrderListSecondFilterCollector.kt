/*
 * Behaves like MarketDetailOrderListFilterCollector: non-null values are cast to a market order
 * list and forwarded, and nulls are dropped.
 */
package com.cytario.spot_trade.presentation

import com.cytario.pro.markets.domain.entity.MarketOrder
import kotlinx.coroutines.flow.FlowCollector

class MarketDetailOrderListSecondFilterCollector<T>(
    private val collector: FlowCollector<List<MarketOrder>>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val input = value as List<MarketOrder>?
        input?.let { collector.emit(it) }
    }
}
