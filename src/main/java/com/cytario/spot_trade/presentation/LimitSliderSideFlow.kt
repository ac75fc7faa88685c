/*
 * Wraps a source flow so collecting it routes every value through LimitSliderSideFilterCollector,
 * yielding non-null trade sides.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LimitSliderSideFlow<T>(private val source: Flow<T>) : Flow<SpotTradeSide> {
    override suspend fun collect(collector: FlowCollector<SpotTradeSide>) {
        source.collect(LimitSliderSideFilterCollector(collector))
    }
}
