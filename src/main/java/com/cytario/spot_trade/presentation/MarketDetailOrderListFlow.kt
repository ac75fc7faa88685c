/*
 * Wraps a source flow so that collecting it emits only its non-null values as market order lists,
 * filtered by MarketDetailOrderListFilterCollector.
 */
package com.cytario.spot_trade.presentation

import com.cytario.pro.markets.domain.entity.MarketOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarketDetailOrderListFlow<T>(private val source: Flow<T>) : Flow<List<MarketOrder>> {
    override suspend fun collect(collector: FlowCollector<List<MarketOrder>>) {
        source.collect(MarketDetailOrderListFilterCollector(collector = collector))
    }
}
