/*
 * Narrows a UI state flow to the selected trade side through SpotTradeSideCollector. Each collect
 * call starts its own upstream collection, so every collector subscribes separately.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpotTradeSideFlow(private val upstream: Flow<StickyState<SpotTradeUiModel>>) : Flow<SpotTradeSide> {
    override suspend fun collect(collector: FlowCollector<SpotTradeSide>) {
        upstream.collect(SpotTradeSideCollector(collector))
    }
}
