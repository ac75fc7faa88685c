/*
 * Adapts an untyped state flow into a flow of balance details; each collect call collects upstream
 * through a new BalanceFlowCollector.
 */
package com.cytario.spot_trade.presentation

import com.cytario.services.pro.assets.domain.entity.asset.MarketBalanceDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BalanceFlow(private val upstream: Flow<Any>) : Flow<MarketBalanceDetails> {
    override suspend fun collect(collector: FlowCollector<MarketBalanceDetails>) {
        upstream.collect(BalanceFlowCollector(collector))
    }
}
