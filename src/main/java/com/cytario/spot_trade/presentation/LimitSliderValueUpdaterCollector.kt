/*
 * Forwards each StickyState's non-null limit-order total string to a wrapped collector; a value
 * that is not a StickyState fails the cast with ClassCastException.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.FlowCollector

class LimitSliderValueUpdaterCollector(private val collector: FlowCollector<String>) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val sticky = value as StickyState<*>
        val model = sticky.uiModel as SpotTradeUiModel?
        model?.limitOrderUiModel?.total?.let { total ->
            collector.emit(total)
        }
    }
}
