/*
 * Exposes the trade side from the shared UI state flow as its own flow: each collection subscribes
 * upstream and routes every state through StopMarketSliderSideFlowCollector.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StopMarketSliderSideFlow(private val upstream: Flow<@JvmSuppressWildcards StickyState<SpotTradeUiModel, SpotTradeEvent>>) : Flow<SpotTradeSide> {
    override suspend fun collect(collector: FlowCollector<SpotTradeSide>) {
        upstream.collect(StopMarketSliderSideFlowCollector(collector))
    }
}
