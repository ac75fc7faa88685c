/*
 * Adapts a flow of sticky UI states into a flow of trade sides, forwarding only non-null sides
 * downstream.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.FlowCollector

class LimitSliderSideFilterCollector<T>(
    private val collector: FlowCollector<SpotTradeSide>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every value must be a StickyState, or this cast throws.
        val input = value as StickyState<SpotTradeUiModel>
        input.uiModel?.tradeSide?.let { collector.emit(it) }
    }
}
