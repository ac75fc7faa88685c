/*
 * Forwards the stop-market total text from each UI state. States lacking a UI model, a stop-market
 * model or a total emit nothing, so downstream never sees null.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.FlowCollector

class StopMarketSliderStringFlowCollector(private val collector:FlowCollector<String>) :
    FlowCollector<@JvmSuppressWildcards StickyState<SpotTradeUiModel, SpotTradeEvent>> {
    override suspend fun emit(value: StickyState<SpotTradeUiModel, SpotTradeEvent>) {
        value.uiModel?.stopMarketUiModel?.total?.let { collector.emit(it) }
    }
}
