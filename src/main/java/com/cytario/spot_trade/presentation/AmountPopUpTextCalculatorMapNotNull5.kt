/*
 * A flow of booleans over a StickyState flow. Each collect subscribes to upstream anew and passes
 * every state through AmountPopUpTextCalculatorMapNotNull5Collector to the downstream collector.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AmountPopUpTextCalculatorMapNotNull5(
    private val upstream: Flow<StickyState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AmountPopUpTextCalculatorMapNotNull5Collector(collector))
    }
}
