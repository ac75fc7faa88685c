/*
 * Passes each non-null order list from upstream on to the collector and drops null emissions, so
 * downstream collectors only ever receive actual lists.
 */
package com.cytario.margin.presentation

import com.cytario.pro.markets.domain.entity.MarketOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class `MarginTradeViewModel$marketDetailObserver$$inlined$mapNotNull$1`(
    private val upstream: Flow<List<MarketOrder>?>,
) : Flow<List<MarketOrder>> {
    override suspend fun collect(collector: FlowCollector<List<MarketOrder>>) {
        upstream.collect { emit ->
            if (emit != null) {
                collector.emit(emit)
            }
        }
    }
}
