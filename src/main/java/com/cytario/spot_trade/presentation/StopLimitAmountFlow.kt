/*
 * Maps each upstream sticky state to its stop-limit order amount string; a null ui model,
 * stop-limit model or amount gives no emission.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StopLimitAmountFlow(
    private val upstream: Flow<StickyState>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // A non-null ui model of another type throws ClassCastException at the cast.
        upstream.collect { supplier ->
            supplier.uiModel.let { uiModel ->
                uiModel as SpotTradeUiModel?
            }?.stopLimitOrderUiModel?.amount?.let {
                collector.emit(it)
            }
        }
    }
}
