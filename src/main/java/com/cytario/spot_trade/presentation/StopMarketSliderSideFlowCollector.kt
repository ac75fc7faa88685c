/*
 * Passes on the trade side of each incoming UI state and skips states with no UI model or no side,
 * so downstream only receives non-null SpotTradeSide values.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.FlowCollector

class StopMarketSliderSideFlowCollector(private val collector: FlowCollector<SpotTradeSide>) :
    FlowCollector<@JvmSuppressWildcards StickyState<SpotTradeUiModel, SpotTradeEvent>> {
    override suspend fun emit(value: StickyState<SpotTradeUiModel, SpotTradeEvent>) {
        value.uiModel?.tradeSide?.let { collector.emit(it) }
    }
}
