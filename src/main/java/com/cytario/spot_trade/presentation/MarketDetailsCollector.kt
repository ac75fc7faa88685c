/*
 * Forwards each non-null MarketDetails received from an upstream of any element type to the
 * wrapped collector, and drops nulls.
 */
package com.cytario.spot_trade.presentation

import com.cytario.pro.markets.domain.entity.MarketDetails
import kotlinx.coroutines.flow.FlowCollector

internal class MarketDetailsCollector<T>(private val collector: FlowCollector<MarketDetails>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as MarketDetails?)?.let { collector.emit(it) }
    }
}
