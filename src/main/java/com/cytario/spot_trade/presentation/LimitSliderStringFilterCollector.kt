/*
 * Forwards the limit-order amount of each sticky UI state downstream, skipping states whose model,
 * limit-order model or amount is null.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.FlowCollector

class LimitSliderStringFilterCollector<T>(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val input = value as StickyState<SpotTradeUiModel>
        val amount = input.uiModel?.limitOrderUiModel?.amount
        amount?.let { collector.emit(it) }
    }
}
