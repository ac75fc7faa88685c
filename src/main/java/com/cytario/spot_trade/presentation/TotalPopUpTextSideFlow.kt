/*
 * Adapts a stream of sticky states into a stream of trade sides. Each collect subscribes to the
 * upstream afresh through a TotalPopUpTextSideCollector.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TotalPopUpTextSideFlow(private val upstream: Flow<StickyState<SpotTradeUiModel>>) :
    Flow<SpotTradeSide> {
    override suspend fun collect(collector: FlowCollector<SpotTradeSide>) {
        upstream.collect(TotalPopUpTextSideCollector(collector))
    }
}
