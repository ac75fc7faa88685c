/*
 * Wraps any upstream flow so that each collection passes its values through
 * LimitSliderValueUpdaterCollector, producing limit-order total strings.
 */
package com.cytario.spot_trade.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LimitSliderValueUpdaterFlow(private val upstream: Flow<*>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        val realCollector = LimitSliderValueUpdaterCollector(collector)
        upstream.collect(realCollector)
    }
}
