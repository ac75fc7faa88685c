/*
 * A flow of strings in which every collect collects upstream again through an
 * AmountPopUpTextCalculatorMapNotNull4Collector wrapped around the downstream collector.
 */
package com.cytario.spot_trade.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AmountPopUpTextCalculatorMapNotNull4(
    private val upstream: Flow<Any?>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(AmountPopUpTextCalculatorMapNotNull4Collector(collector))
    }
}
