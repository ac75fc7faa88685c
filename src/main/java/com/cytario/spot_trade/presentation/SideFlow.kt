/*
 * Adapts an untyped state flow into a flow of trade sides; each collect call collects upstream
 * through a new SideFlowCollector.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SideFlow(private val upstream: Flow<Any>) : Flow<SpotTradeSide> {
    override suspend fun collect(collector: FlowCollector<SpotTradeSide>) {
        upstream.collect(SideFlowCollector(collector))
    }
}
