/*
 * Turns a StickyState flow into a flow of trailing-stop amounts, and each collect starts its own
 * upstream collection.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrailingStopAmountFlow(private val upstream: Flow<StickyState>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TrailingStopAmountCollector(collector))
    }
}
