/*
 * Maps each upstream sticky state, whatever its type argument, to its stop-limit order total
 * string; a null ui model, stop-limit model or total emits nothing.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StopLimitTotalFlow(
    private val upstream: Flow<StickyState<*>>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // A non-null model that is not a SpotTradeUiModel throws ClassCastException.
        upstream.collect { supplier ->
            supplier.uiModel.let { uiModel ->
                uiModel as SpotTradeUiModel?
            }?.stopLimitOrderUiModel?.total?.let {
                collector.emit(it)
            }
        }
    }
}
