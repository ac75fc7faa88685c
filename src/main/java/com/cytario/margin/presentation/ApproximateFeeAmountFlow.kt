/*
 * Maps each sticky state to its limit order's amount string, emitting null when the state has no
 * UI model or no limit order.
 */
package com.cytario.margin.presentation

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class `MarginTradeViewModel$calculateApproximateFee$$inlined$map$1`(
    private val upstream: Flow<StickyState<MarginTradeUiModel>>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect { emit ->
            collector.emit(emit.getUiModel()?.limitOrderUiModel?.amount)
        }
    }
}
