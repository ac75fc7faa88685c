/*
 * Exposes an upstream MarketDetails flow through MarketDetailsCollector, so each collect call
 * starts its own upstream collection and forwards only non-null items.
 */
package com.cytario.spot_trade.presentation

import com.cytario.pro.markets.domain.entity.MarketDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MarketDetailsFlow(private val upstream: Flow<MarketDetails>) : Flow<MarketDetails> {
    override suspend fun collect(collector: FlowCollector<MarketDetails>) {
        upstream.collect(MarketDetailsCollector(collector))
    }

}
