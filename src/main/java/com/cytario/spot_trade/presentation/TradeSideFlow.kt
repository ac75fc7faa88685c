package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Projects each sticky state to the current trade side. A null model or side produces no emission
 * (TradeSideCollector drops it), so collectors keep the last side.
 */
internal class TradeSideFlow(
    private val upstream: Flow<StickyState>
) : Flow<SpotTradeSide> {
    override suspend fun collect(collector: FlowCollector<SpotTradeSide>) {
        upstream.collect(TradeSideCollector(collector))
    }
}
