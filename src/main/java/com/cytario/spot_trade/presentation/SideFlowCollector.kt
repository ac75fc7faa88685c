/*
 * Forwards the tradeSide of each state's SpotTradeUiModel downstream.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.viewmodel.StickyState

import kotlinx.coroutines.flow.FlowCollector

class SideFlowCollector<T>(private val collector: FlowCollector<SpotTradeSide>):
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws for non-StickyState values; a null uiModel or side emits nothing.
        val uiModel = (value as StickyState).uiModel as SpotTradeUiModel?
        uiModel?.tradeSide?.let { collector.emit(it) }
    }
}
