/*
 * Turns a StickyState flow into a flow of trailing-stop totals, and each collect starts its own
 * upstream collection.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrailingStopTotalFlow(private val upstream: Flow<StickyState>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TrailingStopTotalCollector(collector))
    }
}
