/*
 * Adapts an untyped state flow into a flow of price text, mapping each upstream value through
 * PriceTextFlowCollector.
 */
package com.cytario.spot_trade.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PriceTextFlow(private val upstream: Flow<Any>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(PriceTextFlowCollector(collector))
    }
}
