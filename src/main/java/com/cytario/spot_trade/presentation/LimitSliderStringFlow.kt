/*
 * Wraps a source flow so collecting it yields only non-null limit-order amount strings, via
 * LimitSliderStringFilterCollector.
 */
package com.cytario.spot_trade.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LimitSliderStringFlow<T>(private val source: Flow<T>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(LimitSliderStringFilterCollector(collector))
    }
}
