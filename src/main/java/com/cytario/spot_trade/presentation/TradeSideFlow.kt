package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the trade side from each sticky state. A null model or side produces no emission, so
 * collectors keep the last side.
 */
internal class TradeSideFlow(
    private val upstream: Flow<StickyState>
) : Flow<SpotTradeSide> {
    override suspend fun collect(collector: FlowCollector<SpotTradeSide>) {
        upstream.collect { supplier ->
            supplier.uiModel.let { uiModel ->
                uiModel as SpotTradeUiModel?
            }?.tradeSide?.let {
                collector.emit(it)
            }
        }
    }
}
