/*
 * Forwards the trade side from each StickyState to the wrapped collector, and skips states whose
 * model or side is null.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.FlowCollector

class TradeSideCollector(
    private val collector: FlowCollector<SpotTradeSide>,
) : FlowCollector<StickyState> {
    override suspend fun emit(value: StickyState) {
        // A null uiModel passes this cast, but a non-null model of another type throws
        // ClassCastException.
        val model = value.uiModel as SpotTradeUiModel?
        val side = model?.tradeSide
        if (side != null) {
            collector.emit(side)
        }
    }
}
