/*
 * Turns the shared UI state flow into a flow of stop-market total strings: each collection
 * subscribes upstream through StopMarketSliderStringFlowCollector.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StopMarketSliderStringFlow(private val upstream: Flow<@JvmSuppressWildcards StickyState<SpotTradeUiModel, SpotTradeEvent>>):Flow<String>{
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(StopMarketSliderStringFlowCollector(collector))
    }
}
